/*
 * Checks the contents and order that getList gives for each full-edition title on the test
 * catalog, turning IDs into names with TestCatalog.names. The expected orders show each list's
 * sort: by name, by magnitude, by distance, by catalog number, or by leading number and then name.
 * The full edition is set before each test because one test switches to star. The last tests show
 * that filters set for one list do not carry over to the next, and that an unknown title gives an
 * empty list.
 */
package com.lorratia.skysafari;

import static com.lorratia.skysafari.TestCatalog.edition;
import static com.lorratia.skysafari.TestCatalog.names;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The lists of the full edition, on the tests' own catalog. */
class ObjectListsTest {

	@BeforeEach
	void fullEdition() throws Exception {
		edition("full");
	}

	@Test
	void solarSystemLists() throws Exception {
		ObjectListData planets = ObjectListMgr.getList("Planets");
		// The expected order is not by name, so a change to this list's sort shows up here.
		assertEquals(List.of("Sun", "Jupiter", "Moon", "Saturn"), names(planets));
		// Planets is neither indexed nor timed; Satellites below is indexed and shows common
		// names.
		assertFalse(planets.indexed);
		assertNull(planets.objectTimes);
		assertEquals(List.of("Io", "Titan"), names(ObjectListMgr.getList("Moons")));
		// Sorted by leading number, so 10 Hygiea comes after 4 Vesta; a plain name sort would give
		// 1, 10, 2, 4.
		assertEquals(List.of("1 Ceres", "2 Pallas", "4 Vesta", "10 Hygiea"), names(ObjectListMgr.getList("Asteroids")));
		// 109P comes after 2P by its number, and the C/ names, which have no leading number, come
		// last in name order.
		assertEquals(List.of("1P/Halley", "2P/Encke", "109P/Swift-Tuttle", "C/1995 O1 (Hale-Bopp)",
				"C/2020 F3 (NEOWISE)"), names(ObjectListMgr.getList("Comets")));
		ObjectListData satellites = ObjectListMgr.getList("Satellites");
		assertEquals(List.of("CSS (TIANHE)", "HST", "ISS (ZARYA)", "LAGEOS 1", "NOAA 19"), names(satellites));
		assertTrue(satellites.indexed && satellites.showCommonName);
	}

	@Test
	void starLists() throws Exception {
		// Proxima Centauri is named but fainter than 6.0; unnamed stars are left out.
		assertEquals(List.of("Albireo", "Algol", "Altair", "Castor", "Polaris", "Porrima", "Procyon",
				"Rigil Kentaurus", "Sirius", "Vega"), names(ObjectListMgr.getList("Named Stars")));
		// Brightest first, by magnitude: eight entries here, against six in lite and star.
		assertEquals(List.of("Sirius", "Rigil Kentaurus", "Vega", "Procyon", "Altair", "Castor", "Polaris", "Algol"),
				names(ObjectListMgr.getList("Brightest Stars")));
		// Nearest first, by distance; 1/10 and 1/9 are unnamed records shown as file/record.
		assertEquals(List.of("Proxima Centauri", "Rigil Kentaurus", "Sirius", "1/10", "Procyon", "1/9", "Altair"),
				names(ObjectListMgr.getList("Nearest Stars")));
		assertEquals(List.of("Sirius", "Rigil Kentaurus", "Procyon", "Castor", "Polaris", "Porrima", "1/10", "Albireo",
				"1/12"), names(ObjectListMgr.getList("Double Stars")));
	}

	@Test
	void deepSkyLists() throws Exception {
		// Geminga is fainter than 15.0; the unnamed M35 is left out.
		assertEquals(List.of("Andromeda Galaxy", "Cat's Eye Nebula", "Crab Nebula", "Double Cluster",
				"Hercules Cluster", "Omega Centauri", "Pleiades", "Ring Nebula", "Sculptor Galaxy"),
				names(ObjectListMgr.getList("Deep Sky Objects")));
	}

	@Test
	void messierAndCaldwellObjectsComeInNumberOrder() throws Exception {
		// 2/8 is the unnamed M35.
		assertEquals(List.of("Crab Nebula", "Hercules Cluster", "Andromeda Galaxy", "2/8", "Pleiades", "Ring Nebula"),
				names(ObjectListMgr.getList("Messier Objects")));
		// Caldwell entries follow their Caldwell numbers, just as the Messier list above follows
		// Messier numbers.
		assertEquals(List.of("Cat's Eye Nebula", "Double Cluster", "Sculptor Galaxy", "Omega Centauri"),
				names(ObjectListMgr.getList("Caldwell Objects")));
	}

	@Test
	void constellationsAndAsterismsLeaveOutRepeatedNames() throws Exception {
		// The catalog holds Serpens twice, as the sky does: getList turns duplicates off here.
		assertEquals(List.of("Crux", "Leo", "Leo Minor", "Lyra", "Orion", "Serpens", "Taurus"),
				names(ObjectListMgr.getList("Constellations")));
		assertEquals(List.of("Big Dipper", "Summer Triangle"), names(ObjectListMgr.getList("Asterisms")));

		// Zodiac order; the search for Leo also finds Leo Minor, which is left out.
		edition("star");
		// Zodiac order puts Taurus before Leo, which no name sort would do.
		assertEquals(List.of("Taurus", "Leo"), names(ObjectListMgr.getList("Zodiacal Constellations")));
	}

	@Test
	void filtersAreClearedBetweenLists() throws Exception {
		// Brightest Stars sets a magnitude filter; if that filter stayed, Nearest Stars would lose
		// Proxima Centauri, which is fainter than 6.0.
		ObjectListMgr.getList("Brightest Stars");
		assertTrue(names(ObjectListMgr.getList("Nearest Stars")).contains("Proxima Centauri"));
		// Deep Sky Objects leaves out unnamed records; if that stayed, Messier Objects would lose
		// 2/8.
		ObjectListMgr.getList("Deep Sky Objects");
		assertTrue(names(ObjectListMgr.getList("Messier Objects")).contains("2/8"));
	}

	@Test
	void anUnknownListIsEmpty() throws Exception {
		// An unknown title gives an empty list rather than an error, and in the satellite edition
		// the empty list still shows common names.
		assertEquals(0, ObjectListMgr.getList("Galaxies").count);
		edition("satellite");
		ObjectListData unknown = ObjectListMgr.getList("Galaxies");
		assertEquals(0, unknown.count);
		assertTrue(unknown.showCommonName);
	}
}
