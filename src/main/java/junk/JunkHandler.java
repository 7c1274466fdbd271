/*
 * Runs on the looper it is given and expects msg.obj to be a map from group key to the items
 * found, with every key already present in activity.junkGroups. what picks the loaded flags to
 * set: 0 sets processes, 1 sets cache and apps, and 2 sets junk and sizes. Any other value sets
 * none.
 */
package junk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;
import model.JunkGroup;
import model.JunkInfo;

/** Puts each scan's results into the screen's groups, sets that scan's flags and refreshes the screen. */
public class JunkHandler extends Handler {
	public final ClearCache activity;

	public JunkHandler(ClearCache activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		HashMap<Integer, ArrayList<JunkInfo>> found = (HashMap<Integer, ArrayList<JunkInfo>>) msg.obj;
		for (Map.Entry<Integer, ArrayList<JunkInfo>> entry : found.entrySet()) {
			JunkGroup group = activity.junkGroups.get(entry.getKey());
			// Items are appended and their sizes added to the group's running total, so each
			// message adds to what earlier ones put in.
			group.children.addAll(entry.getValue());
			for (JunkInfo info : entry.getValue())
				group.size += info.size;
		}
		switch (msg.what) {
			case 0:
				activity.processLoaded = true;
				break;
			case 1:
				activity.cacheLoaded = true;
				activity.appsLoaded = true;
				break;
			case 2:
				activity.junkLoaded = true;
				activity.sizesLoaded = true;
				break;
		}
		ClearCache.refreshSizes(activity);
		// performClean runs after every message, so it is reached while other scans may still be
		// loading.
		ClearCache.performClean(activity);
	}
}
