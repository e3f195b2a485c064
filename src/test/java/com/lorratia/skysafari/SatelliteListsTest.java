/*
 * Runs each test in the satellite edition and restores the full edition afterwards. It checks that
 * a category title lists only the satellites of that category, by name, and that getList puts back
 * the engine's category selection it narrowed, so that later lists see every satellite again.
 */
package com.lorratia.skysafari;

import static com.lorratia.skysafari.TestCatalog.edition;
import static com.lorratia.skysafari.TestCatalog.names;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The satellite edition's lists by category, on the tests' own catalog. */
class SatelliteListsTest {

	@BeforeEach
	void satelliteEdition() throws Exception {
		edition("satellite");
	}

	@AfterEach
	void fullEdition() throws Exception {
		edition("full");
	}

	@Test
	void categoryListsHoldTheirSatellitesByName() throws Exception {
		ObjectListData stations = ObjectListMgr.getList("Space Stations");
		assertEquals(List.of("CSS (TIANHE)", "ISS (ZARYA)"), names(stations));
		// Space Stations is not indexed while Visual is, so indexed differs between category
		// lists.
		assertFalse(stations.indexed);
		assertTrue(stations.showCommonName);
		ObjectListData visual = ObjectListMgr.getList("Visual");
		assertEquals(List.of("CSS (TIANHE)", "HST", "ISS (ZARYA)"), names(visual));
		assertTrue(visual.indexed);
		assertEquals(List.of("NOAA 19"), names(ObjectListMgr.getList("Weather")));
		// One satellite can belong to several categories; NOAA 19 shows up under both Weather and
		// NOAA.
		assertEquals(List.of("NOAA 19"), names(ObjectListMgr.getList("NOAA")));
		assertEquals(List.of("HST"), names(ObjectListMgr.getList("Space and Earth Science")));
		assertEquals(List.of("LAGEOS 1"), names(ObjectListMgr.getList("Geodetic")));
		// A category that no catalog satellite carries gives an empty list, not an error.
		assertEquals(0, ObjectListMgr.getList("GPS").count);
	}

	@Test
	void categorySelectionIsRestoredAfterAList() throws Exception {
		// Geodetic narrows the selection to one category; if getList left it that way, Satellites
		// below would hold only LAGEOS 1.
		ObjectListMgr.getList("Geodetic");
		edition("full");
		assertEquals(List.of("CSS (TIANHE)", "HST", "ISS (ZARYA)", "LAGEOS 1", "NOAA 19"),
				names(ObjectListMgr.getList("Satellites")));
	}
}
