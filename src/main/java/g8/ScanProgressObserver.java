/*
 * Maps a stage number from 1 to 3 and a status text onto the junk screen's text line, progress
 * bar, and the animation and icon of each stage.
 */
package g8;

import android.util.Pair;

import androidx.lifecycle.Observer;

import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;

/** Kind 19: the scan's progress; the running stage animates, the stages done show their icon. */
public class ScanProgressObserver implements Observer<Pair<Integer, String>> {
    final JunkActivity activity;

    public ScanProgressObserver(JunkActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Pair<Integer, String> progress) {
        int stage = progress.first;
        activity.Filetxt.setText(progress.second);
        // Stages 1, 2 and 3 give 0, 33 and 66 by integer division.
        activity.progressBar.setProgress((stage - 1) * 100 / 3);
        // Stages after the current one get neither an animation nor an icon.
        for (int i = 1; i <= 3; i++) {
            activity.setAnimationVisible(i == stage, i);
            activity.setStageIconVisible(i < stage, i);
        }
    }
}
