/*
 * A plain stand-in for the app's native sky engine: its catalog numbers and double stars, read
 * from the stand-in's catalog (see SkyDatabase).
 */
package com.lorratia.skysafari;

public class SkyData {

	static final int MESSIER = 1;
	static final int CALDWELL = 2;

	/** A catalog and a number in it, in one value; number 0 stands for any number of the catalog. */
	public static int MESSIER_NUM(int number) {
		return MESSIER << 24 | number;
	}

	public static int CALDWELL_NUM(int number) {
		return CALDWELL << 24 | number;
	}

	static int catalogOf(int value) {
		return value >>> 24;
	}

	static int numberOf(int value) {
		return value & 0xFFFFFF;
	}

	/** Fills id with the index-th double star of the star file, in file order; false past the last. */
	public static boolean getDoubleStar(int index, SkyObjectID id) {
		SkyDatabase.Record r = SkyDatabase.nth(SkyDatabase.kStarFile, SkyObject.TYPE_DOUBLE_STAR, index);
		if (r == null) {
			return false;
		}
		id.file = r.file;
		id.record = r.record;
		return true;
	}
}
