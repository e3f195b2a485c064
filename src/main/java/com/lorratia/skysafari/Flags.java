/*
 * Global public, mutable static boolean switches; as set here, only _DEBUG and SKY_SAFARI_PRO
 * start true.
 */
package com.lorratia.skysafari;

public class Flags {
	
	public static boolean _DEBUG = true;

	/**
	 * Exactly one of these five starts true, but nothing in this class keeps them exclusive.
	 */
	public static boolean SKY_SAFARI_PRO = true;
	public static boolean SKY_SAFARI_PLUS = false;
	public static boolean SKY_SAFARI_LITE = false;
	public static boolean STAR_SAFARI = false;
	public static boolean SATELLITE_SAFARI = false;
	
	public static boolean SKY_WEEK = false;
	
}
