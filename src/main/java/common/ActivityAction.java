/*
 * A Runnable bound to a ClearCache screen whose behavior is chosen by kind; only kind 18 does
 * anything, and every other kind runs as a no-op.
 */
package common;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;
import llcg.repair.system.phoneAndroid.main.Finish;
import prefs.CleanPreferences;

public class ActivityAction implements Runnable {
	public final ClearCache activity;
	public final int kind;

	public ActivityAction(ClearCache activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void run() {
		switch (kind) {
			case 18:
				// After a clean: record its time, then show the result screen in place of this one.
				CleanPreferences preferences = CleanPreferences.getInstance(activity);
				// The time is stored as text in the default locale and time zone, to the second.
				preferences.editor.putString("last_junk_clean_time", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
				preferences.editor.commit();
				activity.startActivity(new Intent(activity, Finish.class));
				// Finishing right after starting the result screen removes this screen from the
				// back stack, so going back from the result does not return here.
				activity.finish();
				break;
		}
	}
}
