package com.lorratia.skysafari;

/**
 * A solar-system object of the sky engine.
 */
public class Planet extends SkyObject {
}
