/*
 * Sets the three static edition flags from the first argument before any ObjectListMgr call,
 * because the titles and lists it returns depend on them. It then prints the titles and reads each
 * named list by index up to count. Any other first argument, full included, leaves all three flags
 * false.
 */
import com.lorratia.skysafari.Flags;
import com.lorratia.skysafari.ObjectListData;
import com.lorratia.skysafari.ObjectListMgr;
import java.time.Instant;
import java.util.Arrays;

/**
 * Prints an edition's list titles, then each list named on the command line: its count and each
 * entry's ID (database file/record), with its time for tonight's satellites.
 * Arguments: full|lite|star|satellite, then list titles.
 */
public class ListsExample {

	public static void main(String[] args) {
		Flags.SKY_SAFARI_LITE = args[0].equals("lite");
		Flags.STAR_SAFARI = args[0].equals("star");
		Flags.SATELLITE_SAFARI = args[0].equals("satellite");

		// The satellite edition has no flat title list (getTitlesOfLists gives null there), so its
		// titles are printed section by section.
		if (Flags.SATELLITE_SAFARI) {
			for (int section = 0; section < ObjectListMgr.getNumSections(); section++) {
				System.out.println(ObjectListMgr.getTitleForSection(section) + ": "
						+ String.join(", ", ObjectListMgr.getTitlesOfListsForSection(section)));
			}
		} else {
			System.out.println("Lists: " + String.join(", ", ObjectListMgr.getTitlesOfLists()));
		}

		for (String title : Arrays.copyOfRange(args, 1, args.length)) {
			ObjectListData list = ObjectListMgr.getList(title);
			System.out.println(title + ": " + list.count);
			for (int i = 0; i < list.count; i++) {
				String line = "  " + list.skyObjectIDs[i].file + "/" + list.skyObjectIDs[i].record;
				if (list.objectTimes != null) {
					double jd = list.objectTimes[i];
					// JD 2440587.5 is the Unix epoch and a day is 86400000 ms, so JD 2440588.0
					// gives 0.5 × 86400000 = 43200000 ms, noon of the epoch day.
					line += "  JD " + jd + "  " + Instant.ofEpochMilli(Math.round((jd - 2440587.5) * 86400000.0));
				}
				System.out.println(line);
			}
		}
	}
}
