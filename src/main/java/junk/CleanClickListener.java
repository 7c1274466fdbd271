/*
 * Runs the clean for the ClearCache screen when kind is JUNK_CLEAN_INDEX. It acts on every checked
 * item in activity.junkGroups, then sets cleanRequested and calls ClearCache.performClean.
 * Unchecked items, which JunkChildClickListener produces, are passed over.
 */
package junk;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.Map;

import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;
import model.JunkGroup;
import model.JunkInfo;

public class CleanClickListener implements View.OnClickListener {
	public final ClearCache activity;
	public final int kind;

	public CleanClickListener(ClearCache activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case ClearCache.JUNK_CLEAN_INDEX:
				// Stops the checked processes (group 0) and deletes the checked files; a cache folder
				// itself stays, emptied through its files, which follow it in its group.
				ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
				for (Map.Entry<Integer, JunkGroup> entry : activity.junkGroups.entrySet()) {
					for (JunkInfo info : entry.getValue().children) {
						if (!info.checked)
							continue;
						// In group 0 the path is passed as a package name; in the other groups it
						// names a file.
						if (entry.getKey() == 0)
							manager.killBackgroundProcesses(info.path);
						else if (new File(info.path).isFile())
							new File(info.path).delete();
					}
				}
				// The flag is set only after the loop, so performClean sees the request once the
				// stops and deletes have been issued.
				activity.cleanRequested = true;
				ClearCache.performClean(activity);
				break;
		}
	}
}
