/*
 * Fixes the observer and the time through the system properties sky.latitude, sky.longitude and
 * sky.time, which change between calls within a test. The tests check civil dusk, tonight's
 * visible satellites and their caching, and Tonight's Best. After each test the properties are
 * cleared, tonight's satellite data is purged and the full edition is restored, so no test's night
 * or edition reaches the next.
 */
package com.lorratia.skysafari;

import static com.lorratia.skysafari.TestCatalog.edition;
import static com.lorratia.skysafari.TestCatalog.names;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Civil dusk, tonight's visible satellites and Tonight's Best, at a place and times the tests set. */
class TonightTest {

	/**
	 * One minute as a fraction of a day, about 0.000694, used for Julian Date tolerances.
	 */
	private static final double MINUTE = 1.0 / 1440.0;

	private static void at(double latitude, double longitude, String time) {
		System.setProperty("sky.latitude", Double.toString(latitude));
		System.setProperty("sky.longitude", Double.toString(longitude));
		System.setProperty("sky.time", time);
	}

	@AfterEach
	void reset() throws Exception {
		System.clearProperty("sky.latitude");
		System.clearProperty("sky.longitude");
		System.clearProperty("sky.time");
		// Tonight's satellites persist across calls, so they are purged to keep this test's night
		// out of the next test.
		ObjectListMgr.purgeTonightsSatData();
		edition("full");
	}

	@Test
	void civilDuskIsTheAlmanacsForTheWholeNight() {
		// London, 21 June 2026: civil twilight ends at 22:09 BST, 21:09 UTC.
		at(51.5074, -0.1278, "2026-06-21T15:00:00Z");
		double dusk = ObjectListMgr.civilDuskJD();
		assertEquals(SkyChart.julianDate(Instant.parse("2026-06-21T21:09:00Z")), dusk, 3 * MINUTE);
		// Half past one the next morning still belongs to the same night, so dusk must match to
		// 1e-9 day, well under a millisecond.
		at(51.5074, -0.1278, "2026-06-22T01:30:00Z");
		assertEquals(dusk, ObjectListMgr.civilDuskJD(), 1e-9);
		// Early afternoon the next day is past local noon, so a new night has begun and dusk moves
		// about one day later; the wider tolerance allows for its daily drift.
		at(51.5074, -0.1278, "2026-06-22T13:00:00Z");
		assertEquals(dusk + 1.0, ObjectListMgr.civilDuskJD(), 5 * MINUTE);
	}

	@Test
	void tonightsSatellitesAreTheVisibleOnesInTimeOrder() throws Exception {
		edition("satellite");
		at(51.48, 0.0, "2026-12-15T18:00:00Z");
		ObjectListData tonight = ObjectListMgr.getList("Tonight's Visual Satellites");
		List<String> names = names(tonight);
		// HST never climbs above 6 degrees this far north; LAGEOS 1 stays far fainter than 6.0.
		assertEquals(3, names.size(), names.toString());
		assertTrue(names.containsAll(List.of("ISS (ZARYA)", "CSS (TIANHE)", "NOAA 19")), names.toString());
		// Starting from dusk, each time must be at or after the one before it, so the list is in
		// time order and begins no earlier than dusk.
		double previous = ObjectListMgr.civilDuskJD();
		// Planet 0 rising (0) through -6 degrees is civil dawn, the last time a sighting may have.
		double dawn = SkyChart.computeObjectRiseSetTime(SkyDatabase.getPlanet(0, SkyChart.getCSkyChartPtr()).cSkyObjectPtr,
				(short) 0, -6.0);
		for (int i = 0; i < tonight.count; i++) {
			double time = tonight.objectTimes[i];
			assertTrue(time >= previous && time <= dawn, names.get(i));
			previous = time;
		}
	}

	@Test
	void tonightsSatellitesAreKeptForTheNight() throws Exception {
		edition("satellite");
		// Purged first so that the first getList computes the night instead of reusing data from
		// an earlier call.
		ObjectListMgr.purgeTonightsSatData();
		at(51.48, 0.0, "2026-12-15T18:00:00Z");
		ObjectListData first = ObjectListMgr.getList("Tonight's Visual Satellites");
		List<String> names = names(first);
		// Only the first count times are entries, so only those are kept for comparison.
		double[] times = Arrays.copyOf(first.objectTimes, first.count);

		for (String later : List.of("2026-12-15T23:00:00Z", "2026-12-16T03:00:00Z")) {
			at(51.48, 0.0, later);
			assertTrue(ObjectListMgr.tonightsSatDataValid(), later);
			// Building another list in between must not discard or change tonight's data.
			ObjectListMgr.getList("Space Stations");
			ObjectListData again = ObjectListMgr.getList("Tonight's Visual Satellites");
			assertEquals(names, names(again), later);
			assertArrayEquals(times, Arrays.copyOf(again.objectTimes, again.count), later);
		}

		// 18:00 the next evening belongs to a new night, so the kept data is no longer valid and
		// getList recomputes it.
		at(51.48, 0.0, "2026-12-16T18:00:00Z");
		assertFalse(ObjectListMgr.tonightsSatDataValid());
		ObjectListData next = ObjectListMgr.getList("Tonight's Visual Satellites");
		assertTrue(next.count > 0);
		for (int i = 0; i < next.count; i++) {
			assertTrue(next.objectTimes[i] >= ObjectListMgr.civilDuskJD());
		}
		assertTrue(ObjectListMgr.tonightsSatDataValid());

		// Purging invalidates the data whatever the time.
		ObjectListMgr.purgeTonightsSatData();
		assertFalse(ObjectListMgr.tonightsSatDataValid());
	}

	@Test
	void tonightsBestIsWhatRisesTonightBrightestFirst() throws Exception {
		at(51.48, 0.0, "2026-12-15T18:00:00Z");
		// Rigil Kentaurus and Omega Centauri never rise this far north.
		assertEquals(List.of("Jupiter", "Vega", "Saturn", "Pleiades", "Algol", "Albireo", "Andromeda Galaxy",
				"Double Cluster", "1/12", "Ring Nebula"), names(ObjectListMgr.getList("Tonight's Best")));

		edition("lite");
		// The lite edition leaves out Ring Nebula, the one entry here fainter than magnitude 6.0.
		assertEquals(List.of("Jupiter", "Vega", "Saturn", "Pleiades", "Algol", "Albireo", "Andromeda Galaxy",
				"Double Cluster", "1/12"), names(ObjectListMgr.getList("Tonight's Best")));

		// From 33.9 degrees south, Rigil Kentaurus rises and joins the list.
		at(-33.9, 18.4, "2026-12-15T18:00:00Z");
		assertTrue(names(ObjectListMgr.getList("Tonight's Best")).contains("Rigil Kentaurus"));
	}
}
