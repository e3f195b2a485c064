package com.lorratia.skysafari;

/**
 * The app's shared constants. ObjectListMgr implements it and reads none of them.
 */
public interface Constants {
}
