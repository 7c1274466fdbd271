/*
 * Kind 0 shows or hides the system cache list through the shared expand helper and stores the new
 * state. Kind 1 finishes the junk screen directly instead of going through onBackPressed, and
 * other kinds do nothing.
 */
package hf;

import android.view.View;

import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;

/** Kinds: 0 the system cache list's arrow, 1 leave. */
public class SystemCacheClickListener implements View.OnClickListener {
    final JunkActivity activity;
    final int kind;

    public SystemCacheClickListener(JunkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.systemCacheExpanded = ApksClickListener.expand(!activity.systemCacheExpanded, activity.systemAppsRecyclerView, activity.systemCacheUpDownImage);
                return;
            case 1:
                activity.finish();
                return;
        }
    }
}
