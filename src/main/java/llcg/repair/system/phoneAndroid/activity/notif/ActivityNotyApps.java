/*
 * Notification app picker: it lists every installed package, launchable or not, through the shared
 * app-list screen under "notification_apps".
 */
package llcg.repair.system.phoneAndroid.activity.notif;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import java.util.Set;
import java.util.TreeSet;

import app.dispatch.TaskRunner;
import gamebooster.AppListActivity;

/** Lists the installed apps to pick those whose notifications are handled. */
public class ActivityNotyApps extends AppListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, "notification_apps");
	}

	@Override
	protected Runnable loadApps() {
		// The TreeSet keeps the names sorted and unique. If the set is empty, the kind 18 task
		// shows the "No App found" notice, as the tests check.
		Set<String> allApp = new TreeSet<>();
		for (ApplicationInfo app : getPackageManager().getInstalledApplications(0))
			allApp.add(app.packageName);
		return new TaskRunner(allApp, this, 18);
	}
}
