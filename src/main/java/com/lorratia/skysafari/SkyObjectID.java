/*
 * Carries a file number and a record number that searches fill in place; until filled, both read
 * 0.
 */
package com.lorratia.skysafari;

/**
 * The sky engine's identifier of one record: which database file, and which record in it. The
 * engine fills it in.
 */
public class SkyObjectID {

	public int file;
	public int record;

	public SkyObjectID() {
	}
}
