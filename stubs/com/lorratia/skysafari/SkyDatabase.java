/*
 * A plain stand-in for the app's native sky engine: its object database. It reads a small text
 * catalog, catalog.txt beside this file or the file that the system property sky.catalog names,
 * once on first use, and searches it under the engine's global filters. Planets keep their
 * catalog RA and Dec here: nothing moves them.
 */
package com.lorratia.skysafari;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SkyDatabase {

	public static final int kSolarSystemFile = 0;
	public static final int kStarFile = 1;
	public static final int kDeepSkyFile = 2;
	public static final int kConstellationFile = 3;
	private static final String[] FILE_NAMES = { "solar", "star", "deepsky", "constellation" };

	public static final int kSortByNone = 0;
	public static final int kSortByProperName = 1;
	public static final int kSortByMagnitude = 2;
	public static final int kSortByDistance = 3;
	public static final int kSortByCatalogNumber = 4;
	public static final int kSortByNumberThenName = 5;

	private static final Pattern LEADING_NUMBER = Pattern.compile("^(\\d+)");

	/** One line of the catalog. A value that a line leaves empty is NaN. */
	static final class Record {
		int file;
		int record;
		int type;
		String name;
		double magnitude;
		double distance;
		double ra;
		double dec;
		int[] numbers = new int[3];
		boolean best;
		boolean[] categories = new boolean[256];
		double standardMagnitude;
		String tle1;
		String tle2;

		SkyObjectID id() {
			SkyObjectID id = new SkyObjectID();
			id.file = file;
			id.record = record;
			return id;
		}
	}

	private static List<List<Record>> files;

	private static boolean findDuplicates;
	private static int minType;
	private static int maxType;
	private static double minMagnitude;
	private static double maxMagnitude;
	private static boolean magnitudeFilter;
	private static double minDistance;
	private static double maxDistance;
	private static boolean distanceFilter;
	private static String properName;
	private static int catalogNumber;
	private static final boolean[] satelliteCategories = new boolean[256];

	static {
		clearAllFilters();
		Arrays.fill(satelliteCategories, true);
	}

	static synchronized List<Record> file(int file) {
		if (files == null) {
			files = load();
		}
		return files.get(file);
	}

	private static List<List<Record>> load() {
		String path = System.getProperty("sky.catalog");
		try (BufferedReader in = path != null ? Files.newBufferedReader(Path.of(path))
				: new BufferedReader(new InputStreamReader(SkyDatabase.class.getResourceAsStream("catalog.txt"),
						StandardCharsets.UTF_8))) {
			List<List<Record>> loaded = new ArrayList<>();
			for (int i = 0; i < FILE_NAMES.length; i++) {
				loaded.add(new ArrayList<>());
			}
			String line;
			while ((line = in.readLine()) != null) {
				if (!line.isBlank() && !line.startsWith("#")) {
					Record r = parse(line.split("\\|", -1));
					r.record = loaded.get(r.file).size();
					loaded.get(r.file).add(r);
				}
			}
			return loaded;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Record parse(String[] f) {
		Record r = new Record();
		r.file = List.of(FILE_NAMES).indexOf(f[0].trim());
		if (r.file < 0) {
			throw new IllegalArgumentException("unknown database file in catalog: " + f[0]);
		}
		r.type = Integer.parseInt(f[1].trim());
		r.name = f[2].trim();
		r.magnitude = number(f[3]);
		r.distance = number(f[4]);
		r.ra = number(f[5]);
		r.dec = number(f[6]);
		r.numbers[SkyData.MESSIER] = (int) Math.max(0, number(f[7]));
		r.numbers[SkyData.CALDWELL] = (int) Math.max(0, number(f[8]));
		r.best = !f[9].isBlank();
		if (r.type == SkyObject.TYPE_SATELLITE) {
			for (String code : f[10].split(",")) {
				r.categories[Integer.parseInt(code.trim())] = true;
			}
			r.standardMagnitude = number(f[11]);
			r.tle1 = f[12];
			r.tle2 = f[13];
		}
		return r;
	}

	private static double number(String field) {
		return field.isBlank() ? Double.NaN : Double.parseDouble(field.trim());
	}

	public static void setFindDuplicates(boolean find) {
		findDuplicates = find;
	}

	public static void setTypeFilter(int min, int max) {
		minType = min;
		maxType = max;
	}

	public static void setMagnitudeFilter(double min, double max) {
		minMagnitude = min;
		maxMagnitude = max;
		magnitudeFilter = true;
	}

	public static void setDistanceFilter(double min, double max) {
		minDistance = min;
		maxDistance = max;
		distanceFilter = true;
	}

	public static void setFindProperName(String name) {
		properName = name;
	}

	public static void setFindCatalogNumber(int number) {
		catalogNumber = number;
	}

	public static void setFindSatelliteCategory(int category) {
		Arrays.fill(satelliteCategories, false);
		satelliteCategories[category] = true;
	}

	public static void getFindSatelliteCategories(boolean[] categories) {
		System.arraycopy(satelliteCategories, 0, categories, 0, satelliteCategories.length);
	}

	public static void setFindSatelliteCategories(boolean[] categories) {
		System.arraycopy(categories, 0, satelliteCategories, 0, satelliteCategories.length);
	}

	/** Resets every filter but the satellite category selection. */
	public static void clearAllFilters() {
		findDuplicates = true;
		minType = Integer.MIN_VALUE;
		maxType = Integer.MAX_VALUE;
		magnitudeFilter = false;
		distanceFilter = false;
		properName = null;
		catalogNumber = 0;
	}

	private static boolean passes(Record r) {
		if (r.type < minType || r.type > maxType) {
			return false;
		}
		if (magnitudeFilter && !(r.magnitude >= minMagnitude && r.magnitude <= maxMagnitude)) {
			return false;
		}
		if (distanceFilter && !(r.distance >= minDistance && r.distance <= maxDistance)) {
			return false;
		}
		if (properName != null
				&& (r.name.isEmpty() || !r.name.regionMatches(true, 0, properName, 0, properName.length()))) {
			return false;
		}
		if (catalogNumber != 0) {
			int number = r.numbers[SkyData.catalogOf(catalogNumber)];
			int wanted = SkyData.numberOf(catalogNumber);
			if (number == 0 || (wanted != 0 && number != wanted)) {
				return false;
			}
		}
		if (r.type == SkyObject.TYPE_SATELLITE) {
			for (int i = 0; i < satelliteCategories.length; i++) {
				if (satelliteCategories[i] && r.categories[i]) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	/** The records of a file that pass every filter, in file order. */
	static List<Record> matching(int file) {
		List<Record> found = new ArrayList<>();
		Set<String> names = new HashSet<>();
		for (Record r : file(file)) {
			if (passes(r) && (findDuplicates || r.name.isEmpty() || names.add(r.name))) {
				found.add(r);
			}
		}
		return found;
	}

	static int write(List<Record> records, SkyObjectID[] ids, int max) {
		int count = Math.min(max, records.size());
		for (int i = 0; i < count; i++) {
			ids[i] = records.get(i).id();
		}
		return count;
	}

	public static int findSkyObjectsInFile(int file, SkyObjectID[] ids, int max, int sort) {
		List<Record> found = matching(file);
		found.sort(order(sort));
		return write(found, ids, max);
	}

	private static Comparator<Record> order(int sort) {
		Comparator<Record> byName = Comparator.comparing(r -> r.name, String.CASE_INSENSITIVE_ORDER);
		switch (sort) {
			case kSortByProperName:
				return byName;
			case kSortByMagnitude:
				return Comparator.comparingDouble(r -> r.magnitude);
			case kSortByDistance:
				return Comparator.comparingDouble(r -> r.distance);
			case kSortByCatalogNumber:
				return Comparator.comparingInt(r -> r.numbers[SkyData.catalogOf(catalogNumber)]);
			case kSortByNumberThenName:
				return Comparator.<Record>comparingLong(r -> leadingNumber(r.name)).thenComparing(byName);
			default:
				return (a, b) -> 0;
		}
	}

	private static long leadingNumber(String name) {
		Matcher m = LEADING_NUMBER.matcher(name);
		return m.find() ? Long.parseLong(m.group(1)) : Long.MAX_VALUE;
	}

	public static int findSkyObjectsWithProperName(String name, int file, SkyObjectID[] ids, int max, int sort) {
		setFindProperName(name);
		return findSkyObjectsInFile(file, ids, max, sort);
	}

	public static int findSkyObjectsWithCatalogNumber(int number, int file, SkyObjectID[] ids, int max, int sort) {
		setFindCatalogNumber(number);
		return findSkyObjectsInFile(file, ids, max, sort);
	}

	/** The index-th record of that type in a file, in file order; null past the last. */
	static Record nth(int file, int type, int index) {
		int n = 0;
		for (Record r : file(file)) {
			if (r.type == type && n++ == index) {
				return r;
			}
		}
		return null;
	}

	public static Planet getPlanet(int index, long chart) {
		Record r = nth(kSolarSystemFile, SkyObject.TYPE_PLANET, index);
		if (r == null) {
			return null;
		}
		Planet planet = new Planet();
		planet.cSkyObjectPtr = ((long) r.file << 32) | r.record;
		return planet;
	}

	/**
	 * The tonight's-best candidates above the horizon at some whole hour of tonight's dark,
	 * brightest first; with lite, only those of magnitude 6.0 or brighter.
	 */
	public static int getTonightsBest(long chart, SkyObjectID[] ids, int max, boolean lite) {
		Instant dusk = SkyChart.tonightsSunCrossing((short) 1, -6.0);
		Instant dawn = SkyChart.tonightsSunCrossing((short) 0, -6.0);
		if (dusk == null || dawn == null) {
			return 0;
		}
		// The local sidereal time, in degrees, at each whole hour from dusk to dawn.
		List<Double> siderealDegrees = new ArrayList<>();
		for (long s = Math.floorDiv(dusk.getEpochSecond() + 3599, 3600) * 3600; s <= dawn.getEpochSecond(); s += 3600) {
			double jd = SkyChart.julianDate(Instant.ofEpochSecond(s));
			siderealDegrees.add(280.46061837 + 360.98564736629 * (jd - 2451545.0) + SkyChart.longitude());
		}
		double lat = Math.toRadians(SkyChart.latitude());
		List<Record> found = new ArrayList<>();
		for (int file = 0; file < FILE_NAMES.length; file++) {
			for (Record r : file(file)) {
				if (r.best && (!lite || r.magnitude <= 6.0) && aboveHorizonAtSomeHour(r, lat, siderealDegrees)) {
					found.add(r);
				}
			}
		}
		found.sort(order(kSortByMagnitude));
		return write(found, ids, max);
	}

	private static boolean aboveHorizonAtSomeHour(Record r, double lat, List<Double> siderealDegrees) {
		double dec = Math.toRadians(r.dec);
		for (double sidereal : siderealDegrees) {
			double hourAngle = Math.toRadians(sidereal - 15.0 * r.ra);
			if (Math.sin(lat) * Math.sin(dec) + Math.cos(lat) * Math.cos(dec) * Math.cos(hourAngle) > 0) {
				return true;
			}
		}
		return false;
	}
}
