/*
 * Holds a getList result as plain public fields with no checks, so readers must stop at count
 * rather than at the array lengths.
 */
package com.lorratia.skysafari;

/**
 * One list built by ObjectListMgr.getList: the first count entries of skyObjectIDs, and for
 * tonight's satellites the time of each (Julian Dates, in parallel), else null.
 */
public class ObjectListData {

	public boolean indexed;
	public boolean showCommonName;
	public SkyObjectID[] skyObjectIDs;
	public double[] objectTimes;
	public int count;
}
