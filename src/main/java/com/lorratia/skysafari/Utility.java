/*
 * Wraps a Java math call under a macro-style name, degrees to radians.
 */
package com.lorratia.skysafari;

public class Utility {

	public static double DEG_TO_RAD(double degrees) {
		return Math.toRadians(degrees);
	}
}
