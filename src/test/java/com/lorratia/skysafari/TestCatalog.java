/*
 * Provides the shared helpers that the list tests use to read results as names and to change
 * edition.
 */
package com.lorratia.skysafari;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list's IDs back into names from the loaded catalog (the tests' own, named by sky.catalog,
 * see pom.xml), and switches the edition flags.
 */
final class TestCatalog {

	private TestCatalog() {
	}

	/** The names of a list's entries; an unnamed record shows as file/record. */
	static List<String> names(ObjectListData list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.count; i++) {
			SkyObjectID id = list.skyObjectIDs[i];
			// Reads the record straight from the loaded catalog by file and record, so an ID
			// outside the catalog throws IndexOutOfBoundsException.
			String name = SkyDatabase.file(id.file).get(id.record).name;
			names.add(name.isEmpty() ? id.file + "/" + id.record : name);
		}
		return names;
	}

	/** Sets the flags of one edition (full, lite, star or satellite) and forgets the cached titles. */
	static void edition(String edition) throws ReflectiveOperationException {
		// Any string other than lite, star or satellite, full included, leaves all three flags
		// false.
		Flags.SKY_SAFARI_LITE = edition.equals("lite");
		Flags.STAR_SAFARI = edition.equals("star");
		Flags.SATELLITE_SAFARI = edition.equals("satellite");
		// Reaches the private static field by name, so renaming it in ObjectListMgr makes this
		// throw NoSuchFieldException; null makes the next call rebuild the titles from the new
		// flags.
		Field titles = ObjectListMgr.class.getDeclaredField("listTitles");
		titles.setAccessible(true);
		titles.set(null, null);
	}
}
