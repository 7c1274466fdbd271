/*
 * A ScanListener bound to the ClearCache screen with kind 2.
 */
package junk;

import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;

public class FileScanListener extends ScanListener {
	public FileScanListener(ClearCache activity) {
		super(activity, 2);
	}
}
