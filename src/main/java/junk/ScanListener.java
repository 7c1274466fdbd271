/*
 * Each subclass fixes its own what, so the screen can tell which scan finished; the process scan,
 * for example, uses 0. The message runs on uiHandler's thread, whatever thread calls onScanned.
 */
package junk;

import java.util.ArrayList;
import java.util.HashMap;

import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;
import model.JunkInfo;

/** Hands a scan's results, by group key, to the junk-clean screen's handler as message what. */
public class ScanListener {
	public final ClearCache activity;
	public final int what;

	public ScanListener(ClearCache activity, int what) {
		this.activity = activity;
		this.what = what;
	}

	public void onScanned(HashMap<Integer, ArrayList<JunkInfo>> groups) {
		activity.uiHandler.obtainMessage(what, groups).sendToTarget();
	}
}
