/*
 * Defines the integer type codes that the sky engine's searches filter on, grouped in blocks:
 * solar-system bodies from 1 to 5, stars from 10, deep-sky objects from 20, and constellations and
 * asterisms from 30.
 */
package com.lorratia.skysafari;

/**
 * An object of the sky engine. The star types lie from TYPE_SINGLE_STAR to TYPE_BIN_VAR_STAR and
 * the deep-sky types from TYPE_OPEN_CLUSTER to TYPE_GAMMA_SOURCE, so that a type filter can span
 * either group.
 */
public class SkyObject {

	public static final int TYPE_PLANET = 1;
	public static final int TYPE_MOON = 2;
	public static final int TYPE_ASTEROID = 3;
	public static final int TYPE_COMET = 4;
	public static final int TYPE_SATELLITE = 5;

	public static final int TYPE_SINGLE_STAR = 10;
	public static final int TYPE_DOUBLE_STAR = 11;
	public static final int TYPE_BIN_VAR_STAR = 12;

	public static final int TYPE_OPEN_CLUSTER = 20;
	/**
	 * Only the ends of the deep-sky block are named, so a type filter from 20 to 29 also admits
	 * any code between them.
	 */
	public static final int TYPE_GAMMA_SOURCE = 29;

	public static final int TYPE_CONSTELLATION = 30;
	public static final int TYPE_ASTERISM = 31;

	/** The engine's handle for this object. */
	public long cSkyObjectPtr;
}
