/*
 * Checks how the edition flags change what ObjectListMgr offers: the flat list titles of each
 * edition, the satellite edition's sections with their row counts, the category type behind each
 * satellite title, and the shorter star lists of lite and star. Every switch goes through
 * TestCatalog.edition, which also clears the cached titles, so each switch rebuilds them from the
 * new flags. The section test never switches edition, so section titles must not depend on the
 * flags.
 */
package com.lorratia.skysafari;

import static com.lorratia.skysafari.TestCatalog.edition;
import static com.lorratia.skysafari.TestCatalog.names;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EditionsTest {

	/**
	 * The flags are static and outlive a test, so the full edition is restored after each one;
	 * without this, a switch would leak into later tests that assume full.
	 */
	@AfterEach
	void fullEdition() throws Exception {
		edition("full");
	}

	@Test
	void eachEditionHasItsListTitles() throws Exception {
		edition("full");
		// Full has fifteen titles. Lite drops only Double Stars. Star drops Tonight's Best and the
		// deep-sky and asterism lists, and adds Zodiacal Constellations.
		assertArrayEquals(new String[] { "Tonight's Best", "Planets", "Moons", "Asteroids", "Comets", "Satellites",
				"Named Stars", "Brightest Stars", "Nearest Stars", "Double Stars", "Deep Sky Objects",
				"Messier Objects", "Caldwell Objects", "Constellations", "Asterisms" },
				ObjectListMgr.getTitlesOfLists());

		edition("lite");
		assertArrayEquals(new String[] { "Tonight's Best", "Planets", "Moons", "Asteroids", "Comets", "Satellites",
				"Named Stars", "Brightest Stars", "Nearest Stars", "Deep Sky Objects", "Messier Objects",
				"Caldwell Objects", "Constellations", "Asterisms" }, ObjectListMgr.getTitlesOfLists());

		edition("star");
		assertArrayEquals(new String[] { "Planets", "Moons", "Asteroids", "Comets", "Satellites", "Named Stars",
				"Brightest Stars", "Nearest Stars", "Zodiacal Constellations", "Constellations" },
				ObjectListMgr.getTitlesOfLists());

		edition("satellite");
		// The satellite edition has no flat list of titles; its titles come by section only.
		assertNull(ObjectListMgr.getTitlesOfLists());
	}

	@Test
	void satelliteEditionHasSixSectionsOfTitles() {
		assertEquals(6, ObjectListMgr.getNumSections());
		assertEquals("Special Interest", ObjectListMgr.getTitleForSection(0));
		assertArrayEquals(new String[] { "Tonight's Visual Satellites", "Newly Launched", "Space Stations", "Visual" },
				ObjectListMgr.getTitlesOfListsForSection(0));
		assertEquals("Miscellaneous", ObjectListMgr.getTitleForSection(5));
		assertArrayEquals(new String[] { "Miscellaneous Military", "Radar Calibration", "CubeSats",
				"User Defined Satellites" }, ObjectListMgr.getTitlesOfListsForSection(5));
		// Built in section order, so rows[section] must be the row constant of that same section
		// for the loop below to match.
		int[] rows = { ObjectListMgr.kNumSpecialInterestRows, ObjectListMgr.kNumWeatherAndEarthResRows,
				ObjectListMgr.kNumCommunicationRows, ObjectListMgr.kNumNavigationRows,
				ObjectListMgr.kNumScientificRows, ObjectListMgr.kNumMiscellaneousRows };
		for (int section = 0; section < ObjectListMgr.kNumSections; section++) {
			assertEquals(rows[section], ObjectListMgr.getTitlesOfListsForSection(section).length);
		}
		// kSearchAndRescueSatsRow is an index into section 1's titles, and this pins which title
		// it points at.
		assertEquals("Search & Rescue", ObjectListMgr.getTitlesOfListsForSection(1)[ObjectListMgr.kSearchAndRescueSatsRow]);

		// Sections out of range on either side give an empty title and a null title array, not an
		// exception.
		assertEquals("", ObjectListMgr.getTitleForSection(6));
		assertEquals("", ObjectListMgr.getTitleForSection(-1));
		assertNull(ObjectListMgr.getTitlesOfListsForSection(6));
		assertNull(ObjectListMgr.getTitlesOfListsForSection(-1));
	}

	@Test
	void eachSatelliteTitleHasItsOwnType() {
		Set<Integer> types = new HashSet<>();
		for (int section = 0; section < ObjectListMgr.kNumSections; section++) {
			for (String title : ObjectListMgr.getTitlesOfListsForSection(section)) {
				// The computed list has no category, so it is skipped here; its -1 is checked
				// below.
				if (!title.equals("Tonight's Visual Satellites")) {
					int type = ObjectListMgr.getSatelliteType(title);
					// types.add returns false for a repeat, so this fails for two titles that
					// share a type as well as for a type of 0 or less, and it reports the title.
					assertTrue(type > 0 && types.add(type), title);
				}
			}
		}
		// Every add succeeded, so 35 is also the number of category titles across the six
		// sections.
		assertEquals(35, types.size());
		assertEquals(2, ObjectListMgr.getSatelliteType("Space Stations"));
		assertEquals(28, ObjectListMgr.getSatelliteType("Amateur Radio"));
		assertEquals(51, ObjectListMgr.getSatelliteType("Geodetic"));
		assertEquals(69, ObjectListMgr.getSatelliteType("User Defined Satellites"));
		// -1 marks a title with no satellite category, whether it is the computed list or a title
		// from another edition.
		assertEquals(-1, ObjectListMgr.getSatelliteType("Tonight's Visual Satellites"));
		assertEquals(-1, ObjectListMgr.getSatelliteType("Planets"));
	}

	@Test
	void liteAndStarEditionsNarrowBrightAndNearStars() throws Exception {
		// ObjectListsTest.starLists has the full edition's longer lists.
		for (String edition : List.of("lite", "star")) {
			edition(edition);
			// Both editions cut Brightest Stars to six entries, leaving out Polaris and Algol,
			// which the full edition keeps.
			assertEquals(List.of("Sirius", "Rigil Kentaurus", "Vega", "Procyon", "Altair", "Castor"),
					names(ObjectListMgr.getList("Brightest Stars")), edition);
			// 1/9, tau Ceti, lies at 3.65 pc, the limit itself.
			assertEquals(List.of("Proxima Centauri", "Rigil Kentaurus", "Sirius", "1/10", "Procyon", "1/9"),
					names(ObjectListMgr.getList("Nearest Stars")), edition);
		}
	}
}
