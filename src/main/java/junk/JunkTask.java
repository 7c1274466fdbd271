/*
 * Runs one of two steps of the junk clean, picked by kind. Kind 0 matches the three scanned
 * sections against the checked paths of their adapters. It deletes files or stops apps, adds their
 * sizes to the screen's counters, then posts a TaskRunner of kind 17 to the main looper. Kind 1
 * stores the clean time and swaps the calculating layout for the finished view. It touches views,
 * so it has to run on the main thread.
 */
package junk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import adapter.CheckAdapter;
import app.dispatch.TaskRunner;
import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;
import model.JunkGroup;
import model.JunkInfo;
import prefs.AppPreferences;

/** The junk files clean: kind 0 cleans the checked items off the main thread, kind 1 ends the clean. */
public class JunkTask implements Runnable {
    /** How long after a clean the screen opens on the finished view. */
    static final long FINISHED_FOR = 60 * 60 * 1000;
    final JunkActivity activity;
    final int kind;

    public JunkTask(JunkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Deletes the checked APK and cache files and stops the checked user apps, counting what each cleaned.
                ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                // The sections arrive in scan-stage order: index 0 is APKs, 1 is system cache and
                // 2 is user apps, which matches the adapters array. The scan must already have
                // delivered its result, or getValue is null here.
                ArrayList<JunkGroup> sections = activity.cleanManager.scanResult.getValue();
                CheckAdapter[] adapters = {activity.apkAdapter, activity.systemCacheAdapter, activity.userAppAdapter};
                for (int i = 0; i < 3; i++) {
                    for (JunkInfo item : sections.get(i).children) {
                        // Unchecked items are neither cleaned nor counted in the progress totals.
                        if (!adapters[i].checked.contains(item.path)) {
                            continue;
                        }
                        if (i < 2) {
                            new File(item.path).delete();
                            activity.systemProgress += item.size;
                        } else {
                            // In the user apps section the path holds a package name, so this
                            // stops that app's background processes instead of touching a file.
                            manager.killBackgroundProcesses(item.path);
                            activity.userAppsProgress += item.size;
                        }
                    }
                }
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new TaskRunner(activity, mainHandler, 17));
                return;
            case 1:
                // Stores now plus FINISHED_FOR (one hour in milliseconds), so the stored value is
                // already the end of that window and not the clean time itself.
                AppPreferences.getInstance(activity).putLong("JUNK_LAST_CLEANED_TIME", System.currentTimeMillis() + FINISHED_FOR);
                activity.calculatingSuperLayout.setVisibility(View.GONE);
                activity.finishedView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
