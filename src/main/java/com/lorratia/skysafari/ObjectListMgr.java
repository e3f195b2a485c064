/*
 * Builds the object lists the app shows by name: getList matches a list title, sets search filters
 * on SkyDatabase, runs one search into the shared static objectIDs buffer, and returns an
 * ObjectListData that points at that buffer. Each getList call therefore overwrites the results of
 * the one before, so callers must use a result before asking for another list. Builds without
 * SATELLITE_SAFARI use the flat title list from getTitlesOfLists. Satellite builds use six
 * sections from getTitlesOfListsForSection and search by satellite category code. Tonight's visual
 * satellites are cached and are only recomputed when civilDuskJD moves by half a day or more.
 */
package com.lorratia.skysafari;

public class ObjectListMgr implements Constants {

	/**
	 * Size of the shared result buffer, and the most results any single search may write into it.
	 */
	public static final int MAX_OBJECT_IDS = 10000;
	/**
	 * List titles are also the keys that getList and getSatelliteType compare with equals, so a
	 * shown title must match one of these strings exactly. An unmatched title gives a list with
	 * count 0.
	 */
	private static final String kTonightsBestList = "Tonight's Best";
	private static final String kPlanetList = "Planets";
	private static final String kMoonList = "Moons";
	private static final String kAsteroidList = "Asteroids";
	private static final String kCometList = "Comets";
	private static final String kSatelliteList = "Satellites";
	private static final String kNamedStarList = "Named Stars";
	private static final String kBrightStarList = "Brightest Stars";
	private static final String kNearbyStarList = "Nearest Stars";
	private static final String kDoubleStarList = "Double Stars";
	private static final String kNamedDeepSkyList = "Deep Sky Objects";
	private static final String kMessierList = "Messier Objects";
	private static final String kCaldwellList = "Caldwell Objects";
	private static final String kConstellationList = "Constellations";
	private static final String kZodiacalConstList = "Zodiacal Constellations";
	// The twelve constellations of the zodiac, in their order along the ecliptic.
	private static final String[] kZodiacalConstNames = { "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
			"Libra", "Scorpius", "Sagittarius", "Capricornus", "Aquarius", "Pisces" };
	private static final String kAsterismList = "Asterisms";
	
	/**
	 * Titles of the satellite lists. Each title except Tonight's Visual Satellites pairs with a
	 * category code below and with a branch in both getList and getSatelliteType.
	 */
	private static final String kTonightsSatsList = "Tonight's Visual Satellites";
	private static final String kNewlyLaunchedSatsList = "Newly Launched";
	private static final String kSpaceStationsList = "Space Stations";
	private static final String kVisualSatsList = "Visual";

	private static final String kWeatherSatsList = "Weather";
	private static final String kNOAASatsList = "NOAA";
	private static final String kGOESSatsList = "GOES";
	private static final String kEarthResourcesSatsList = "Earth Resources";
	private static final String kSearchAndRescueSatsList = "Search & Rescue";
	private static final String kDisasterMonitoringSatsList = "Disaster Monitoring";
	private static final String kTDRSSatsList = "Tracking and Data Relay";

	private static final String kGeostationarySatsList = "Geostationary";
	private static final String kIntelsatSatsList = "Intelsat";
	private static final String kGorizontSatsList = "Gorizont";
	private static final String kRadugaSatsList = "Raduga";
	private static final String kMolniyaSatsList = "Molniya";
	private static final String kIridiumSatsList = "Iridium";
	private static final String kOrbcommSatsList = "Orbcomm";
	private static final String kGlobalstarSatsList = "Globalstar";
	private static final String kAmateurRadioSatsList = "Amateur Radio";
	private static final String kExperimentalCommSatsList = "Experimental";
	private static final String kOtherCommSatsList = "Sirius & XM Communication";

	private static final String kGPSSatsList = "GPS";
	private static final String kGlonassSatsList = "Glonass";
	private static final String kGalileoSatsList = "Galileo";
	private static final String kSBASSatsList = "Satellite-Based Augmentation System";
	private static final String kNNSSSatsList = "Navy Navigation Satellite System";
	private static final String kMussonSatsList = "Russian LEO Navigation";

	private static final String kScienceSatsList = "Space and Earth Science";
	private static final String kGeodeticSatsList = "Geodetic";
	private static final String kEngineeringSatsList = "Engineering";
	private static final String kEducationSatsList = "Education";

	private static final String kMilitarySatsList = "Miscellaneous Military";
	private static final String kRadarSatsList = "Radar Calibration";
	private static final String kCubeSatsList = "CubeSats";
	private static final String kUserSatsList = "User Defined Satellites";
	
	// Satellite types
	private static final int kNewlyLaunchedSatsType = 1;
	private static final int kSpaceStationSatsType = 2;
	private static final int kVisualSatsType = 3;

	/**
	 * Category codes are grouped by tens to match the sections: 1 to 3 Special Interest, 10s
	 * Weather & Earth Resources, 20s Communication, 40s Navigation, 50s Scientific, 60s
	 * Miscellaneous. getList passes them to setFindSatelliteCategory.
	 */
	private static final int kWeatherSatsType = 10;
	private static final int kNOAASatsType = 11;
	private static final int kGOESSatsType = 12;
	private static final int kEarthResourceSatsType = 13;
	private static final int kSearchAndRescueSatsType = 14;
	private static final int kDisasterMonitoringSatsType = 15;
	private static final int kTDRSSatsType = 16;
	
	private static final int kGeostationarySatsType = 20;
	private static final int kIntelsatSatsType = 21;
	private static final int kGorizontSatsType = 22;
	private static final int kRadugaSatsType = 23;
	private static final int kMolniyaSatsType = 24;
	private static final int kIridiumSatsType = 25;
	private static final int kOrbcommSatsType = 26;
	private static final int kGlobalstarSatsType = 27;
	private static final int kAmateurRadioSatsType = 28;
	private static final int kExperimentalCommSatsType = 29;
	private static final int kOtherCommSatsType = 30;
	
	private static final int kGPSSatsType = 40;
	private static final int kGlonassSatsType = 41;
	private static final int kGalileoSatsType = 42;
	private static final int kSBASSatsType = 43;
	private static final int kNNSSSatsType = 44;
	private static final int kMussonSatsType = 45;
	
	private static final int kScienceSatsType = 50;
	private static final int kGeodeticSatsType = 51;
	private static final int kEngineeringSatsType = 52;
	private static final int kEducationSatsType = 53;
	
	private static final int kMilitarySatsType = 60;
	private static final int kRadarSatsType = 61;
	private static final int kCubeSatsType = 62;
	
	// User defined satellites
	private static final int kUserSatsType = 69;

	/**
	 * Equals the number of section indexes below, 0 through 5. getTitleForSection and
	 * getTitlesOfListsForSection both handle exactly these six.
	 */
	static final public int kNumSections = 6;
	
	/**
	 * Section indexes are matched one by one by getTitleForSection and getTitlesOfListsForSection;
	 * any other value gives an empty title or a null array.
	 */
	static final public int kSpecialInterestSection = 0;
	static final public int kWeatherAndEarthResSection = 1;
	static final public int kCommunicationSection = 2;
	static final public int kNavigationSection = 3;
	static final public int kScientificSection = 4;
	static final public int kMiscellaneousSection = 5;

	// Rows within each section
	static final public int kNumSpecialInterestRows = 4;
	/**
	 * Each row constant is a position in the array that getTitlesOfListsForSection returns for its
	 * section. For example, kNewSatsRow 1 in section 0 selects "Newly Launched". Reordering an
	 * array there changes what every row constant points at.
	 */
	static final public int kTonightsSatsRow = 0;
	static final public int kNewSatsRow = 1;
	static final public int kSpaceStationSatsRow = 2;
	static final public int kVisualSatsRow = 3;

	static final public int kNumWeatherAndEarthResRows = 7;
	static final public int kWeatherSatsRow = 0;
	static final public int kNOAASatsRow = 1;
	static final public int kGOESSatsRow = 2;
	static final public int kEarthResourceSatsRow = 3;
	static final public int kSearchAndRescueSatsRow = 4;
	static final public int kDisasterMonitoringSatsRow = 5;
	static final public int kTDRSSatsRow = 6;

	static final public int kNumCommunicationRows = 11;
	static final public int kGeostationarySatsRow = 0;
	static final public int kIntelsatSatsRow = 1;
	static final public int kGorizontSatsRow = 2;
	static final public int kRadugaSatsRow = 3;
	static final public int kMolniyaSatsRow = 4;
	static final public int kIridiumSatsRow = 5;
	static final public int kOrbcommSatsRow = 6;
	static final public int kGlobalstarSatsRow = 7;
	static final public int kAmateurRadioSatsRow = 8;
	static final public int kExperimentalCommSatsRow = 9;
	static final public int kOtherCommSatsRow = 10;

	static final public int kNumNavigationRows = 6;
	static final public int kGPSSatsRow = 0;
	static final public int kGlonassSatsRow = 1;
	static final public int kGalileoSatsRow = 2;
	static final public int kSBASSatsRow = 3;
	static final public int kNNSSSatsRow = 4;
	static final public int kMussonSatsRow = 5;

	static final public int kNumScientificRows = 4;
	static final public int kScienceSatsRow = 0;
	static final public int kGeodeticSatsRow = 1;
	static final public int kEngineeringSatsRow = 2;
	static final public int kEducationSatsRow = 3;

	static final public int kNumMiscellaneousRows = 4;
	static final public int kMilitarySatsRow = 0;
	static final public int kRadarSatsRow = 1;
	static final public int kCubeSatsRow = 2;
	static final public int kUserSatsRow = 3;
	
	/**
	 * Flat title list for builds without SATELLITE_SAFARI, built lazily by getTitlesOfLists.
	 */
	private static String[] listTitles = null;
	
	/**
	 * Per-section title arrays for satellite builds. The first call to getTitlesOfListsForSection
	 * fills all six together, so a null listTitlesSec0 means none of them are built yet.
	 */
	private static String[] listTitlesSec0 = null;
	private static String[] listTitlesSec1 = null;
	private static String[] listTitlesSec2 = null;
	private static String[] listTitlesSec3 = null;
	private static String[] listTitlesSec4 = null;
	private static String[] listTitlesSec5 = null;
	
	/**
	 * Shared by every getList call and returned directly in ObjectListData and by getSkyObjectIDs.
	 * Only the first count entries belong to the latest list; later slots can still hold IDs from
	 * an earlier, longer list.
	 */
	private static SkyObjectID[] objectIDs = new SkyObjectID[MAX_OBJECT_IDS];
	
	/**
	 * Cached IDs of the last computed Tonight's Visual Satellites list, sized exactly to its
	 * count. getList copies them back into objectIDs on a cache hit.
	 */
	private static SkyObjectID[] tonightsSatIDs = null;
	/**
	 * Times filled by findTonightsBestSatellites, in the same order as the IDs. Allocated once at
	 * MAX_OBJECT_IDS and handed out as ObjectListData.objectTimes.
	 */
	private static double[] tonightsSatTimes = null;
	private static int tonightsSatIDsCount = 0;
	/**
	 * Civil dusk Julian date taken when the cache was last filled. A value of 0.0, as set
	 * initially and by purgeTonightsSatData, makes tonightsSatDataValid fail for any realistic
	 * dusk date.
	 */
	private static double lastDuskJD = 0.0;
	
	/**
	 * Looks up solar-system body 0 for the current chart and asks for its rise/set time at -6
	 * degrees altitude, the depth of civil twilight. The result is the Julian date that keys the
	 * tonight's-satellite cache.
	 */
	public static double civilDuskJD()
	{
		Planet sun = SkyDatabase.getPlanet(0, SkyChart.getCSkyChartPtr());
		return SkyChart.computeObjectRiseSetTime(sun.cSkyObjectPtr, (short)1, -6.0);
	}

	/**
	 * Flags start false and count starts at 0, so a title with no matching branch returns an
	 * empty, non-indexed list. Each branch first sets filters and only then searches, because the
	 * search reads whatever filters are set at that moment. The returned object references the
	 * shared objectIDs buffer rather than a copy.
	 */
	public static ObjectListData getList(String listName) {
		
		int numObjects = 0;
		boolean indexed = false;
		boolean showCommonName = false;
		boolean needObjectTimes = false;
		
		// Sky and star builds: every list here searches the catalog files.
		if (!Flags.SATELLITE_SAFARI) {
				
			if (listName.equals(kTonightsBestList)) {
				// Fills objectIDs straight from the database's own selection, without the filters
				// used below. The lite flag is passed through so the database can choose a
				// different selection for that build.
				numObjects = SkyDatabase.getTonightsBest(SkyChart.getCSkyChartPtr(),
						objectIDs, MAX_OBJECT_IDS, Flags.SKY_SAFARI_LITE);
				indexed = false;
				showCommonName = false;
			}
			else if (listName.equals(kPlanetList)) {
				SkyDatabase.setFindDuplicates(true);
				SkyDatabase.setTypeFilter(SkyObject.TYPE_PLANET, SkyObject.TYPE_PLANET);
				// The empty proper name matches every name, because a name search also matches
				// longer names that begin with it. The type filter then narrows the result to
				// planets.
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByNone);
				indexed = false;
				showCommonName = false;			
			}
			else if (listName.equals(kMoonList)) {
				SkyDatabase.setFindDuplicates(true);
				SkyDatabase.setTypeFilter(SkyObject.TYPE_MOON, SkyObject.TYPE_MOON);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByNone);
				indexed = false;
				showCommonName = false;			
			}
			else if (listName.equals(kAsteroidList)) {
				SkyDatabase.setFindDuplicates(true);
				SkyDatabase.setTypeFilter(SkyObject.TYPE_ASTEROID, SkyObject.TYPE_ASTEROID);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByNumberThenName);
				indexed = false;
				showCommonName = false;			
			}
			else if (listName.equals(kCometList)) {
				SkyDatabase.setFindDuplicates(true);
				SkyDatabase.setTypeFilter(SkyObject.TYPE_COMET, SkyObject.TYPE_COMET);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByNumberThenName);
				indexed = false;
				showCommonName = false;
			}
			else if (listName.equals(kSatelliteList)) {
				SkyDatabase.setFindDuplicates(true);
				SkyDatabase.setTypeFilter(SkyObject.TYPE_SATELLITE, SkyObject.TYPE_SATELLITE);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				// indexed is true for the long, name-sorted lists: satellites, named stars, named
				// deep-sky objects and constellations.
				indexed = true;
				showCommonName = true;			
			}
			else if (listName.equals(kBrightStarList)) {
				SkyDatabase.setFindDuplicates(true);

				// Use 2.6 mag for non-lite version.  Use 1.7 for lite version.
				// Star safari uses 1.7 as well.
				if (Flags.SKY_SAFARI_LITE || Flags.STAR_SAFARI) {
					// The lower bound of minus infinity means there is no brightness cutoff on the
					// bright side. Because smaller magnitudes are brighter, the upper bound keeps
					// only stars of magnitude 1.7 or brighter, or 2.6 or brighter in the full
					// build.
					SkyDatabase.setMagnitudeFilter(-AstroLib.HUGE_VAL(), 1.7f);
				} else {
					SkyDatabase.setMagnitudeFilter(-AstroLib.HUGE_VAL(), 2.6f);
				}

				numObjects = SkyDatabase.findSkyObjectsInFile(SkyDatabase.kStarFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByMagnitude);
				indexed = false;
				showCommonName = true;			
			}
			else if (listName.equals(kNearbyStarList)) {
				SkyDatabase.setFindDuplicates(true);
				// Name and catalog filters are cleared here because this search goes through
				// findSkyObjectsInFile with a distance filter rather than a name or number search.
				SkyDatabase.setFindProperName(null); // Remove any proper name or catalog number constraints
				SkyDatabase.setFindCatalogNumber(0);

				// Use stars within 6.67 parsecs for non-lite version.  Use stars within 3.65 parsecs (11.9 lightyears) for lite version.
				// Star safari uses 3.65 as well.
				if (Flags.SKY_SAFARI_LITE || Flags.STAR_SAFARI) {
					SkyDatabase.setDistanceFilter(0f, 3.65f); // parsecs
				} else {
					SkyDatabase.setDistanceFilter(0f, 6.67f); // parsecs
				}

				numObjects = SkyDatabase.findSkyObjectsInFile(SkyDatabase.kStarFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByDistance);
				indexed = false;
				showCommonName = true;			
			}
			else if (listName.equals(kDoubleStarList)) {
				// Walks the fixed double-star table, indexes 0 to 146, and skips any index where
				// getDoubleStar returns false, so the count can be below 147. After each hit a
				// fresh SkyObjectID is allocated, so the next call does not overwrite the one just
				// stored. The count stays far below MAX_OBJECT_IDS.
				SkyDatabase.setFindDuplicates(false);
				SkyObjectID objID = new SkyObjectID();
				numObjects = 0;
				for (int i = 0; i < 147; i++) {
					if (SkyData.getDoubleStar(i, objID)) {
						objectIDs[numObjects++] = objID;
						objID = new SkyObjectID();
					}
				}
				indexed = false;
				showCommonName = true;			
			}
			else if (listName.equals(kNamedStarList)) {
				SkyDatabase.setFindDuplicates(true);
				// The type filter takes a lower and an upper type. Single-type lists pass the same
				// type twice; here two different types give a range, and a magnitude limit of 6.0
				// is added.
				SkyDatabase.setTypeFilter(SkyObject.TYPE_SINGLE_STAR, SkyObject.TYPE_BIN_VAR_STAR);
				SkyDatabase.setMagnitudeFilter(-AstroLib.HUGE_VAL(), 6.0f);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kStarFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				indexed = true;
				showCommonName = true;			
			}
			else if (listName.equals(kNamedDeepSkyList)) {
				SkyDatabase.setFindDuplicates(true);
				// Uses the type range from open cluster through gamma source and keeps only
				// objects of magnitude 15.0 or brighter.
				SkyDatabase.setTypeFilter(SkyObject.TYPE_OPEN_CLUSTER, SkyObject.TYPE_GAMMA_SOURCE);
				SkyDatabase.setMagnitudeFilter(-AstroLib.HUGE_VAL(), 15.0f);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kDeepSkyFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				indexed = true;
				showCommonName = true;			
			}
			else if (listName.equals(kMessierList)) {
				SkyDatabase.setFindDuplicates(true);
				// Searches the deep-sky file for the catalog number given by MESSIER_NUM(0) and
				// sorts the hits by catalog number. The Caldwell branch does the same with
				// CALDWELL_NUM(0).
				numObjects = SkyDatabase.findSkyObjectsWithCatalogNumber(SkyData.MESSIER_NUM(0),
						SkyDatabase.kDeepSkyFile, objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByCatalogNumber);
				indexed = false;
				showCommonName = false;			
			}
			else if (listName.equals(kCaldwellList)) {
				SkyDatabase.setFindDuplicates(true);
				numObjects = SkyDatabase.findSkyObjectsWithCatalogNumber(SkyData.CALDWELL_NUM(0),
						SkyDatabase.kDeepSkyFile, objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByCatalogNumber);
				indexed = false;
				showCommonName = false;			
			}
			else if (listName.equals(kConstellationList)) {
				SkyDatabase.setFindDuplicates(false);
				SkyDatabase.setTypeFilter(SkyObject.TYPE_CONSTELLATION, SkyObject.TYPE_CONSTELLATION);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kConstellationFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				indexed = true;
				showCommonName = true;			
			}
			else if (listName.equals(kZodiacalConstList)) {
				SkyDatabase.setFindDuplicates(false);
				SkyDatabase.setTypeFilter(SkyObject.TYPE_CONSTELLATION, SkyObject.TYPE_CONSTELLATION);
				// A separate buffer is used for the per-name searches so that they do not
				// overwrite the entries already collected in objectIDs. A name with no match is
				// simply skipped.
				SkyObjectID[] found = new SkyObjectID[MAX_OBJECT_IDS];
				numObjects = 0;
				// A name search also finds the longer names that begin with it, such as Leo Minor.
				// Sorted by name, the exact name comes first, so only the first match is kept.
				for (String name : kZodiacalConstNames) {
					if (SkyDatabase.findSkyObjectsWithProperName(name, SkyDatabase.kConstellationFile,
							found, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName) > 0) {
						objectIDs[numObjects++] = found[0];
					}
				}
				indexed = false;
				showCommonName = true;
			}
			else if (listName.equals(kAsterismList)) {
				SkyDatabase.setFindDuplicates(false);
				SkyDatabase.setTypeFilter(SkyObject.TYPE_ASTERISM, SkyObject.TYPE_ASTERISM);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kConstellationFile, objectIDs, MAX_OBJECT_IDS,
								SkyDatabase.kSortByProperName);
				indexed = false;
				showCommonName = true;			
			}
		}
		else {
			
			// Satellite builds save the current satellite category selection before searching. It
			// is restored after the search so that the single category chosen by a branch does not
			// replace the user's selection.
			boolean[] savedCategories = new boolean[256];
			SkyDatabase.getFindSatelliteCategories(savedCategories);
			
			SkyDatabase.setFindDuplicates(true);
			SkyDatabase.setTypeFilter(SkyObject.TYPE_SATELLITE, SkyObject.TYPE_SATELLITE);

			// Defaults for every satellite list. Branches only change indexed, which is true for
			// Visual, Earth Resources, Geostationary, Galileo and Space and Earth Science.
			indexed = false;
			showCommonName = true;
			
			if (listName.equals(kTonightsSatsList)) {
				indexed = false;
				
				// This is the only list that returns times alongside the IDs.
				needObjectTimes = true;
				// Allocated on first use and then kept. Because the array is full size, the
				// returned times can always be indexed by the same position as objectIDs.
				if (tonightsSatTimes == null) {
					tonightsSatTimes = new double[MAX_OBJECT_IDS];
				}

				// On a cache hit, the IDs are copied back because objectIDs may have been
				// overwritten by another list since. tonightsSatTimes is not rewritten on a hit;
				// it still holds the times from the last computation, which is what keeps the
				// times matched to these IDs.
				if (tonightsSatDataValid()) {
					for (int i = 0; i < tonightsSatIDsCount; i++) {
						objectIDs[i] = tonightsSatIDs[i];
					}
					numObjects = tonightsSatIDsCount;
				}
				else {
					float magLimit = SkyChart.getPlanetMagnitudeLimit();
					// The -6 and 6 degree bounds are converted to radians before the call. The
					// magnitude limit comes from the chart's planet magnitude setting. This call
					// fills both objectIDs and tonightsSatTimes.
					numObjects = SkyChart.findTonightsBestSatellites(Utility.DEG_TO_RAD(-6.0),
							Utility.DEG_TO_RAD(6.0), magLimit, objectIDs, tonightsSatTimes, MAX_OBJECT_IDS);
					// The dusk date is recorded right after computing, so tonightsSatDataValid
					// compares later dusk dates against the evening these results belong to. The
					// IDs are then copied into an array sized exactly to the count.
					lastDuskJD = civilDuskJD();
					tonightsSatIDs = new SkyObjectID[numObjects];
					for (int i = 0; i < numObjects; i++) {
						tonightsSatIDs[i] = objectIDs[i];
					}
					tonightsSatIDsCount = numObjects;
				}
				
			} else if (listName.equals(kNewlyLaunchedSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kNewlyLaunchedSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);

			} else if (listName.equals(kSpaceStationsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kSpaceStationSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);

			} else if (listName.equals(kVisualSatsList)) {
				indexed = true;
				SkyDatabase.setFindSatelliteCategory(kVisualSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kWeatherSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kWeatherSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kNOAASatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kNOAASatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kGOESSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kGOESSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kEarthResourcesSatsList)) {
				indexed = true;
				SkyDatabase.setFindSatelliteCategory(kEarthResourceSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kSearchAndRescueSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kSearchAndRescueSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kDisasterMonitoringSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kDisasterMonitoringSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kTDRSSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kTDRSSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kGeostationarySatsList)) {
				indexed = true;
				SkyDatabase.setFindSatelliteCategory(kGeostationarySatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kIntelsatSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kIntelsatSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kGorizontSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kGorizontSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kRadugaSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kRadugaSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kMolniyaSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kMolniyaSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kIridiumSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kIridiumSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kOrbcommSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kOrbcommSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kGlobalstarSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kGlobalstarSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kAmateurRadioSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kAmateurRadioSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kExperimentalCommSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kExperimentalCommSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kOtherCommSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kOtherCommSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kGPSSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kGPSSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kGlonassSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kGlonassSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kGalileoSatsList)) {
				indexed = true;
				SkyDatabase.setFindSatelliteCategory(kGalileoSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kSBASSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kSBASSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kNNSSSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kNNSSSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kMussonSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kMussonSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kScienceSatsList)) {
				indexed = true;
				SkyDatabase.setFindSatelliteCategory(kScienceSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kGeodeticSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kGeodeticSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kEngineeringSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kEngineeringSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kEducationSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kEducationSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kMilitarySatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kMilitarySatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kRadarSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kRadarSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kCubeSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kCubeSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			} else if (listName.equals(kUserSatsList)) {
				indexed = false;
				SkyDatabase.setFindSatelliteCategory(kUserSatsType);
				numObjects = SkyDatabase.findSkyObjectsWithProperName("", SkyDatabase.kSolarSystemFile,
						objectIDs, MAX_OBJECT_IDS, SkyDatabase.kSortByProperName);
				
			}
			// Runs after every satellite branch, including when no title matched, so the saved
			// category set is always put back.
			SkyDatabase.setFindSatelliteCategories(savedCategories);
		}
		
		// The count marks how many entries of the shared arrays are valid. The times are attached
		// only for Tonight's Visual Satellites, and are null for every other list.
		ObjectListData olData = new ObjectListData(); 
		olData.indexed = indexed;
		olData.showCommonName = showCommonName;
		olData.skyObjectIDs = objectIDs;
		olData.objectTimes = (needObjectTimes) ? tonightsSatTimes : null;
		olData.count = numObjects;
		// Clearing runs after every list, matched or not, so filters such as magnitude or distance
		// limits set above do not carry into the next search anywhere in the app.
		SkyDatabase.clearAllFilters();
		
		return olData;
	}
	
	public static int getNumSections()
	{
		return kNumSections;
	}

	/**
	 * Maps a satellite list title to the category code passed to setFindSatelliteCategory.
	 * Tonight's Visual Satellites has no category and returns -1, as does any non-satellite or
	 * unknown title.
	 */
	public static int getSatelliteType(String listTitle) {
		
		if (listTitle.equals(kNewlyLaunchedSatsList)) {
			return kNewlyLaunchedSatsType;
		}
		else if (listTitle.equals(kSpaceStationsList)) {
			return kSpaceStationSatsType;
		}
		else if (listTitle.equals(kVisualSatsList)) {
			return kVisualSatsType;
		}
		else if (listTitle.equals(kWeatherSatsList)) {
			return kWeatherSatsType;
		}
		else if (listTitle.equals(kNOAASatsList)) {
			return kNOAASatsType;
		}
		else if (listTitle.equals(kGOESSatsList)) {
			return kGOESSatsType;
		}
		else if (listTitle.equals(kEarthResourcesSatsList)) {
			return kEarthResourceSatsType;
		}
		else if (listTitle.equals(kSearchAndRescueSatsList)) {
			return kSearchAndRescueSatsType;
		}
		else if (listTitle.equals(kDisasterMonitoringSatsList)) {
			return kDisasterMonitoringSatsType; 
		}
		else if (listTitle.equals(kTDRSSatsList)) {
			return kTDRSSatsType; 
		}
		else if (listTitle.equals(kGeostationarySatsList)) {
			return kGeostationarySatsType;
		}
		else if (listTitle.equals(kIntelsatSatsList)) {
			return kIntelsatSatsType;
		}
		else if (listTitle.equals(kGorizontSatsList)) {
			return kGorizontSatsType;
		}
		else if (listTitle.equals(kRadugaSatsList)) {
			return kRadugaSatsType;
		}
		else if (listTitle.equals(kMolniyaSatsList)) {
			return kMolniyaSatsType;
		}
		else if (listTitle.equals(kIridiumSatsList)) {
			return kIridiumSatsType;
		}
		else if (listTitle.equals(kOrbcommSatsList)) {
			return kOrbcommSatsType;
		}
		else if (listTitle.equals(kGlobalstarSatsList)) {
			return kGlobalstarSatsType;
		}
		else if (listTitle.equals(kAmateurRadioSatsList)) {
			return kAmateurRadioSatsType;
		}
		else if (listTitle.equals(kExperimentalCommSatsList)) {
			return kExperimentalCommSatsType;
		}
		else if (listTitle.equals(kOtherCommSatsList)) {
			return kOtherCommSatsType;
		}
		else if (listTitle.equals(kGPSSatsList)) {
			return kGPSSatsType;
		}
		else if (listTitle.equals(kGlonassSatsList)) {
			return kGlonassSatsType;
		}
		else if (listTitle.equals(kGalileoSatsList)) {
			return kGalileoSatsType;
		}
		else if (listTitle.equals(kSBASSatsList)) {
			return kSBASSatsType;
		}
		else if (listTitle.equals(kNNSSSatsList)) {
			return kNNSSSatsType;
		}
		else if (listTitle.equals(kMussonSatsList)) {
			return kMussonSatsType;
		}
		else if (listTitle.equals(kScienceSatsList)) {
			return kScienceSatsType;
		}
		else if (listTitle.equals(kGeodeticSatsList)) {
			return kGeodeticSatsType;
		}
		else if (listTitle.equals(kEngineeringSatsList)) {
			return kEngineeringSatsType;
		}
		else if (listTitle.equals(kEducationSatsList)) {
			return kEducationSatsType;
		}
		else if (listTitle.equals(kMilitarySatsList)) {
			return kMilitarySatsType;
		}
		else if (listTitle.equals(kRadarSatsList)) {
			return kRadarSatsType;
		}
		else if (listTitle.equals(kCubeSatsList)) {
			return kCubeSatsType;
		}
		else if (listTitle.equals(kUserSatsList)) {
			return kUserSatsType;
		}
		return -1; // error
	}

	/**
	 * Returns the same shared buffer that getList fills, so its contents are those of the most
	 * recent getList call.
	 */
	public static SkyObjectID[] getSkyObjectIDs()
	{
		return objectIDs;
	}
	
	/**
	 * Any index outside 0 to 5 yields an empty string rather than null.
	 */
	public static String getTitleForSection(int section)
	{
		return (section == kSpecialInterestSection) ? "Special Interest" :
				(section == kWeatherAndEarthResSection) ? "Weather & Earth Resources" :
				(section == kCommunicationSection) ? "Communication" :
				(section == kNavigationSection) ? "Navigation" :
				(section == kScientificSection) ? "Scientific" :
				(section == kMiscellaneousSection) ? "Miscellaneous" : "";
				
	}
	
	/**
	 * Built on the first call and cached, so the app flags are read only once. SKY_SAFARI_LITE is
	 * tested before STAR_SAFARI, so the lite list wins if both are set. When SATELLITE_SAFARI is set,
	 * listTitles stays null; this method then returns null and prints the message on every call.
	 */
	public static String[] getTitlesOfLists()
	{
		if (listTitles == null) {
			
			if (Flags.SKY_SAFARI_LITE) {

				String[] list = {
						kTonightsBestList,
						kPlanetList,
						kMoonList,
						kAsteroidList,
						kCometList,
						kSatelliteList,
						kNamedStarList,
						kBrightStarList,
						kNearbyStarList,
						kNamedDeepSkyList,
						kMessierList,
						kCaldwellList,
						kConstellationList,
						kAsterismList
				};
				listTitles = list;

			} else if (Flags.STAR_SAFARI) {

				// The star list drops Tonight's Best, Double Stars, the deep-sky catalogs and
				// Asterisms, and adds Zodiacal Constellations ahead of Constellations.
				String[] list = {
						kPlanetList,
						kMoonList,
						kAsteroidList,
						kCometList,
						kSatelliteList,
						kNamedStarList,
						kBrightStarList,
						kNearbyStarList,
						kZodiacalConstList,
						kConstellationList
				};
				listTitles = list;

			} else if (Flags.SATELLITE_SAFARI) {

				System.out.println("Calling getTitlesOfLists() in SatelliteSafari.  " +
						"Use getTitlesOfListsForSection() instead");

			} else {

				// Full sky list: the lite list plus Double Stars, which is placed after Nearest
				// Stars.
				String[] list = {
						kTonightsBestList,
						kPlanetList,
						kMoonList,
						kAsteroidList,
						kCometList,
						kSatelliteList,
						kNamedStarList,
						kBrightStarList,
						kNearbyStarList,
						kDoubleStarList,
						kNamedDeepSkyList,
						kMessierList,
						kCaldwellList,
						kConstellationList,
						kAsterismList
				};
				listTitles = list;
			}
		}
		return listTitles;
	}
	
	/**
	 * Does not check the build flags. The first call builds all six arrays, whichever section is
	 * asked for. Each array's order must match the row constants of its section.
	 */
	public static String[] getTitlesOfListsForSection(int section)
	{
		if (listTitlesSec0 == null) {
			
			String[] list0 = {
					kTonightsSatsList,
					kNewlyLaunchedSatsList,
					kSpaceStationsList,
					kVisualSatsList
			};
			listTitlesSec0 = list0;
			
			String[] list1 = {
					kWeatherSatsList,
					kNOAASatsList,
					kGOESSatsList,
					kEarthResourcesSatsList,
					kSearchAndRescueSatsList,
					kDisasterMonitoringSatsList,
					kTDRSSatsList
			};
			listTitlesSec1 = list1;
			
			String[] list2 = {
					kGeostationarySatsList,
					kIntelsatSatsList,
					kGorizontSatsList,
					kRadugaSatsList,
					kMolniyaSatsList,
					kIridiumSatsList,
					kOrbcommSatsList,
					kGlobalstarSatsList,
					kAmateurRadioSatsList,
					kExperimentalCommSatsList,
					kOtherCommSatsList
			};
			listTitlesSec2 = list2;
			
			String[] list3 = {
					kGPSSatsList,
					kGlonassSatsList,
					kGalileoSatsList,
					kSBASSatsList,
					kNNSSSatsList,
					kMussonSatsList
			};
			listTitlesSec3 = list3;
			
			String[] list4 = {
					kScienceSatsList,
					kGeodeticSatsList,
					kEngineeringSatsList,
					kEducationSatsList
			};
			listTitlesSec4 = list4;
			
			String[] list5 = {
					kMilitarySatsList,
					kRadarSatsList,
					kCubeSatsList,
					kUserSatsList
			};
			listTitlesSec5 = list5;
		}
		// Section indexes are tested in order; anything outside 0 to 5 returns null, so callers
		// must check for null before using the result.
		if (section == kSpecialInterestSection)
			return listTitlesSec0;
		if (section == kWeatherAndEarthResSection)
			return listTitlesSec1;
		if (section == kCommunicationSection)
			return listTitlesSec2;
		if (section == kNavigationSection)
			return listTitlesSec3;
		if (section == kScientificSection)
			return listTitlesSec4;
		if (section == kMiscellaneousSection)
			return listTitlesSec5;
		
		return null; 
	}

	/**
	 * Setting lastDuskJD to 0.0 makes the next validity check fail, which forces Tonight's Visual
	 * Satellites to be recomputed. tonightsSatTimes stays allocated and is overwritten by that
	 * recomputation.
	 */
	public static void purgeTonightsSatData()
	{
		lastDuskJD = 0.0;
		tonightsSatIDsCount = 0;
		tonightsSatIDs = null;
	}

	/**
	 * Recomputes civil dusk on every call and treats the cache as current while it lies within
	 * half a day of the stored dusk. For example, the same evening gives a difference near 0,
	 * which is valid. The next evening's dusk is about 1.0 day later, which is invalid. After a
	 * purge the difference is the whole Julian date, far above 0.5.
	 */
	public static boolean tonightsSatDataValid()
	{
		return (Math.abs(civilDuskJD() - lastDuskJD) < 0.5);
	}
}
