package hf;

import android.view.View;

import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;

/** Kinds: 0 the system cache list's arrow, 1 leave. */
public class i_2 implements View.OnClickListener {
    final JunkActivity activity;
    final int kind;

    public i_2(JunkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.systemCacheExpanded = j_2.expand(!activity.systemCacheExpanded, activity.systemAppsRecyclerView, activity.systemCacheUpDownImage);
                return;
            case 1:
                activity.finish();
                return;
        }
    }
}
