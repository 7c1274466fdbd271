/*
 * Delivers the running-process scan's results as handler message 0.
 */
package junk;

import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;

public class ProcessScanListener extends ScanListener {
	public ProcessScanListener(ClearCache activity) {
		super(activity, 0);
	}
}
