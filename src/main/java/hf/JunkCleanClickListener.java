/*
 * Shares the junk screen's state with the other hf listeners. The arrow goes through
 * ApksClickListener.expand. The clean starts JunkTask kind 0 on a new thread, so the work runs off
 * the main thread.
 */
package hf;

import android.view.View;

import junk.JunkTask;
import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;

/** Kinds: 0 the clean, 1 the user apps list's arrow, 2 leave, 3 the user apps box. */
public class JunkCleanClickListener implements View.OnClickListener {
    final JunkActivity activity;
    final int kind;

    public JunkCleanClickListener(JunkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The progress bar shows the clean's progress.
                activity.calculatedLayout.setVisibility(View.GONE);
                activity.calculatingLayout.setVisibility(View.VISIBLE);
                new Thread(new JunkTask(activity, 0)).start();
                return;
            case 1:
                activity.userAppsExpanded = ApksClickListener.expand(!activity.userAppsExpanded, activity.userAppsRecyclerView, activity.userAppsUpDownImage);
                return;
            case 2:
                activity.finish();
                return;
            case 3:
                // The box's new state is stored, then the whole user app list is checked or
                // unchecked to follow it.
                activity.userAppsChecked = activity.userAppsCheckBox.isChecked();
                activity.userAppAdapter.setAllChecked(activity.userAppsChecked);
                return;
        }
    }
}
