/*
 * Game booster picker: it collects launcher packages and hands them to the shared app-list screen,
 * which saves the picks under "game_apps".
 */
package llcg.repair.system.phoneAndroid.activity.game;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.TaskRunner;
import gamebooster.AppListActivity;

/** Lists the launchable installed apps to pick the games to boost. */
public class ActivitySelectGameBoosterApps extends AppListActivity {
	public final List<String> appList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, "game_apps");
	}

	@Override
	protected Runnable loadApps() {
		// A package with several launcher activities still appears once. Because appList is a kept
		// field, the contains check also holds across repeated calls.
		for (ResolveInfo info : getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0))
			if (!appList.contains(info.activityInfo.packageName))
				appList.add(info.activityInfo.packageName);
		return new TaskRunner(this, adapter, 16);
	}
}
