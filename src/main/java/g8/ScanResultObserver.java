/*
 * Takes the scan's three groups in a fixed order and appends each group's paths to the screen list
 * for that section, showing the group's size beside it. It then sums the three sizes into
 * junkSize. Finally it hands each filled list to its section's setup listener.
 */
package g8;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import format.SizeFormatter;
import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;
import model.JunkGroup;
import model.JunkInfo;

/** Kind 18: fills the three sections from the scan result. */
public class ScanResultObserver implements Observer<ArrayList<JunkGroup>> {
    final JunkActivity activity;

    public ScanResultObserver(JunkActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList<JunkGroup> groups) {
        // The result needs at least three groups: index 0 goes to the APK section, 1 to system
        // cache and 2 to user apps.
        activity.apksSize = fill(activity.apkList, groups.get(0), activity.apksSizeText);
        activity.systemCacheSize = fill(activity.systemCacheList, groups.get(1), activity.systemCacheSizeText);
        activity.userAppsSize = fill(activity.userAppList, groups.get(2), activity.userAppsSizeText);
        // The total is the sum of the three float sizes that fill returned.
        activity.junkSize = activity.apksSize + activity.systemCacheSize + activity.userAppsSize;
        activity.apkScanListener.setupApksList(activity.apkList);
        activity.cacheScanListener.setupSystemCacheList(activity.systemCacheList);
        activity.appScanListener.setupUserAppsList(activity.userAppList);
    }

    /**
     * Appends and never clears, so a second result adds its paths to those already there. It
     * returns the group's size so the caller can sum it.
     */
    float fill(List<String> list, JunkGroup group, TextView sizeText) {
        for (JunkInfo item : group.children) {
            list.add(item.path);
        }
        sizeText.setText(SizeFormatter.formatSize(activity, group.size));
        return group.size;
    }
}
