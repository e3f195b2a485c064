package com.lorratia.skysafari;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads the tests' own catalog (named by sky.catalog, see pom.xml) to turn a list's IDs back into
 * names, and switches the edition flags.
 */
final class TestCatalog {

	private static final List<String> FILES = List.of("solar", "star", "deepsky", "constellation");

	private TestCatalog() {
	}

	/** The names of a list's entries; an unnamed record shows as file/record. */
	static List<String> names(ObjectListData list) throws IOException {
		Map<Integer, List<String>> files = new TreeMap<>();
		for (String line : Files.readAllLines(Path.of(System.getProperty("sky.catalog")))) {
			if (!line.startsWith("#")) {
				String[] fields = line.split("\\|", -1);
				files.computeIfAbsent(FILES.indexOf(fields[0]), f -> new ArrayList<>()).add(fields[2]);
			}
		}
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.count; i++) {
			SkyObjectID id = list.skyObjectIDs[i];
			String name = files.get(id.file).get(id.record);
			names.add(name.isEmpty() ? id.file + "/" + id.record : name);
		}
		return names;
	}

	/** Sets the flags of one edition (full, lite, star or satellite) and forgets the cached titles. */
	static void edition(String edition) throws ReflectiveOperationException {
		Flags.SKY_SAFARI_LITE = edition.equals("lite");
		Flags.STAR_SAFARI = edition.equals("star");
		Flags.SATELLITE_SAFARI = edition.equals("satellite");
		Field titles = ObjectListMgr.class.getDeclaredField("listTitles");
		titles.setAccessible(true);
		titles.set(null, null);
	}
}
