/*
 * On any value it swaps the progress view for the result view, shows junkSize cut to whole bytes
 * and formatted, and clears isCalculating; the value itself is not read.
 */
package hf;

import android.view.View;

import androidx.lifecycle.Observer;

import format.SizeFormatter;
import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;

public class ScanDoneObserver implements Observer<Object> {
    final JunkActivity activity;

    public ScanDoneObserver(JunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result) {
        activity.calculatingLayout.setVisibility(View.GONE);
        activity.calculatedLayout.setVisibility(View.VISIBLE);
        activity.junkSizeText.setText(SizeFormatter.formatSize(activity, (long) activity.junkSize));
        activity.isCalculating = false;
    }
}
