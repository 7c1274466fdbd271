/*
 * Sets the junk screen bar's primary and secondary progress, cutting each float toward zero, so
 * 33.9 becomes 33. Because it touches views, it must run on the main thread.
 */
package hf;

import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;

public class ProgressUpdater implements Runnable {
    final JunkActivity activity;
    final float progress;
    final float secondary;

    public ProgressUpdater(JunkActivity activity, float progress, float secondary) {
        this.activity = activity;
        this.progress = progress;
        this.secondary = secondary;
    }

    @Override
    public void run() {
        activity.progressBar.setProgress((int) progress);
        activity.progressBar.setSecondaryProgress((int) secondary);
    }
}
