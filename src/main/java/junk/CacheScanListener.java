/*
 * A ScanListener bound to the ClearCache screen with kind 1.
 */
package junk;

import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;

public class CacheScanListener extends ScanListener {
	public CacheScanListener(ClearCache activity) {
		super(activity, 1);
	}
}
