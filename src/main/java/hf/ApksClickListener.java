/*
 * One click listener class for several controls of the junk screen, chosen by kind; its expand
 * helper is shared with the other junk screen listeners.
 */
package hf;

import android.view.View;

import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;

/** Kinds: 0 the APK list's arrow, 1 back, 2 and 3 the system cache and APK boxes. */
public class ApksClickListener implements View.OnClickListener {
    final JunkActivity activity;
    final int kind;

    public ApksClickListener(JunkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Shows or hides a list, turning its arrow. */
    static boolean expand(boolean expanded, View list, View arrow) {
        // True shows the list and turns the arrow to 180 degrees, and false hides it and turns the
        // arrow back to 0; returning the flag lets the caller store it in one statement.
        list.setVisibility(expanded ? View.VISIBLE : View.GONE);
        arrow.setRotation(expanded ? 180 : 0);
        return expanded;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.apksExpanded = expand(!activity.apksExpanded, activity.apksRecyclerView, activity.apksUpDownImage);
                return;
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                // The box's state after the click is stored first, then every item of the section
                // is checked or unchecked to match.
                activity.systemCacheChecked = activity.systemCacheCheckBox.isChecked();
                activity.systemCacheAdapter.setAllChecked(activity.systemCacheChecked);
                return;
            case 3:
                // The same pattern applies to the APK section.
                activity.apksChecked = activity.apksCheckBox.isChecked();
                activity.apkAdapter.setAllChecked(activity.apksChecked);
                return;
        }
    }
}
