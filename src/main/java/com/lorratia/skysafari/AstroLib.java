/*
 * Supplies a C math constant under its C name, as a static method.
 */
package com.lorratia.skysafari;

public class AstroLib {

	/** Positive infinity, as C's HUGE_VAL. */
	public static double HUGE_VAL() {
		return Double.POSITIVE_INFINITY;
	}
}
