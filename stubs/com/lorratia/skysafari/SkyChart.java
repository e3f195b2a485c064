/*
 * A plain stand-in for the app's native sky engine: its sky chart. The observer, the time and the
 * faintest magnitude come from system properties, read at each call: sky.latitude and
 * sky.longitude (degrees, east positive; Greenwich by default), sky.time (an ISO-8601 instant; now
 * by default) and sky.magnitudeLimit (6.0 by default). The Sun comes from commons-suncalc and the
 * satellites' orbits (SGP4, from the catalog's TLEs) from predict4java.
 */
package com.lorratia.skysafari;

import com.github.amsacode.predict4java.GroundStationPosition;
import com.github.amsacode.predict4java.SatPos;
import com.github.amsacode.predict4java.Satellite;
import com.github.amsacode.predict4java.SatelliteFactory;
import com.github.amsacode.predict4java.TLE;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import org.shredzone.commons.suncalc.SunPosition;
import org.shredzone.commons.suncalc.SunTimes;

public class SkyChart {

	private static final double EARTH_RADIUS_KM = 6378.137;

	private record Sighting(SkyDatabase.Record object, Instant time) {
	}

	public static long getCSkyChartPtr() {
		return 1;
	}

	static double latitude() {
		return Double.parseDouble(System.getProperty("sky.latitude", "51.4779"));
	}

	static double longitude() {
		return Double.parseDouble(System.getProperty("sky.longitude", "-0.0015"));
	}

	private static Instant time() {
		String time = System.getProperty("sky.time");
		return time == null ? Instant.now() : Instant.parse(time);
	}

	public static float getPlanetMagnitudeLimit() {
		return Float.parseFloat(System.getProperty("sky.magnitudeLimit", "6.0"));
	}

	static double julianDate(Instant t) {
		return 2440587.5 + t.toEpochMilli() / 86400000.0;
	}

	/** Tonight begins at the local mean noon, by longitude, at or before the chart's time. */
	private static Instant tonight() {
		long offset = Math.round(longitude() / 15.0 * 3600.0);
		long local = time().getEpochSecond() + offset;
		return Instant.ofEpochSecond(Math.floorDiv(local - 43200, 86400) * 86400 + 43200 - offset);
	}

	/** When the Sun crosses that altitude (degrees) tonight, rising (0) or setting (1); null if it doesn't. */
	static Instant tonightsSunCrossing(short riseOrSet, double altitude) {
		SunTimes times = SunTimes.compute().on(tonight()).at(latitude(), longitude()).twilight(altitude)
				.oneDay().execute();
		ZonedDateTime crossing = riseOrSet == 0 ? times.getRise() : times.getSet();
		return crossing == null ? null : crossing.toInstant();
	}

	/**
	 * The Julian Date at which the object crosses that altitude tonight, or NaN where it doesn't.
	 * This stand-in knows the Sun alone.
	 */
	public static double computeObjectRiseSetTime(long object, short riseOrSet, double altitude) {
		if (object != SkyDatabase.getPlanet(0, getCSkyChartPtr()).cSkyObjectPtr) {
			throw new UnsupportedOperationException("this stand-in computes the Sun's crossings alone");
		}
		Instant crossing = tonightsSunCrossing(riseOrSet, altitude);
		return crossing == null ? Double.NaN : julianDate(crossing);
	}

	private static double sunAltitude(Instant t, double latitude, double longitude) {
		return Math.toRadians(SunPosition.compute().on(t).at(latitude, Math.IEEEremainder(longitude, 360.0))
				.execute().getTrueAltitude());
	}

	/**
	 * The satellites of the solar-system file that pass the current filters and are visible at
	 * some minute between tonight's civil dusk and dawn: the Sun at or below maxSunAltitude, the
	 * satellite at or above minSatAltitude (both radians), sunlit, and no fainter than magLimit.
	 * Each comes once with the Julian Date of its brightest visible minute, in order of time.
	 */
	public static int findTonightsBestSatellites(double maxSunAltitude, double minSatAltitude, float magLimit,
			SkyObjectID[] ids, double[] times, int max) {
		Instant dusk = tonightsSunCrossing((short) 1, -6.0);
		Instant dawn = tonightsSunCrossing((short) 0, -6.0);
		if (dusk == null || dawn == null) {
			return 0;
		}
		double latitude = latitude();
		double longitude = longitude();
		List<Instant> darkMinutes = new ArrayList<>();
		for (Instant t = dusk; !t.isAfter(dawn); t = t.plusSeconds(60)) {
			if (sunAltitude(t, latitude, longitude) <= maxSunAltitude) {
				darkMinutes.add(t);
			}
		}
		GroundStationPosition observer = new GroundStationPosition(latitude, longitude, 0);
		List<Sighting> sightings = new ArrayList<>();
		for (SkyDatabase.Record r : SkyDatabase.matching(SkyDatabase.kSolarSystemFile)) {
			if (r.type != SkyObject.TYPE_SATELLITE) {
				continue;
			}
			Satellite satellite = SatelliteFactory.createSatellite(new TLE(new String[] { r.name, r.tle1, r.tle2 }));
			Instant brightest = null;
			double brightestMagnitude = Double.POSITIVE_INFINITY;
			for (Instant t : darkMinutes) {
				SatPos p = satellite.getPosition(observer, Date.from(t));
				double magnitude = r.standardMagnitude + 5.0 * Math.log10(p.getRange() / 1000.0);
				if (p.getElevation() < minSatAltitude || magnitude > magLimit || magnitude >= brightestMagnitude) {
					continue;
				}
				double dip = Math.acos(EARTH_RADIUS_KM / (EARTH_RADIUS_KM + p.getAltitude()));
				if (sunAltitude(t, Math.toDegrees(p.getLatitude()), Math.toDegrees(p.getLongitude())) > -dip) {
					brightest = t;
					brightestMagnitude = magnitude;
				}
			}
			if (brightest != null) {
				sightings.add(new Sighting(r, brightest));
			}
		}
		sightings.sort(Comparator.comparing(Sighting::time));
		int count = Math.min(max, sightings.size());
		for (int i = 0; i < count; i++) {
			ids[i] = sightings.get(i).object().id();
			times[i] = julianDate(sightings.get(i).time());
		}
		return count;
	}
}
