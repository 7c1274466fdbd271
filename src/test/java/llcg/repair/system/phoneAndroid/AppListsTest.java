/*
 * Robolectric tests of the two app-picker screens. The game list must show a fake launcher app and
 * save a tapped pick into the "game_apps" set. The notification list must show a fake installed
 * package. Both list tasks must show "No App found" when given no apps.
 */
package llcg.repair.system.phoneAndroid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

import app.dispatch.TaskRunner;
import llcg.repair.system.phoneAndroid.activity.game.ActivitySelectGameBoosterApps;
import llcg.repair.system.phoneAndroid.activity.notif.ActivityNotyApps;

@RunWith(RobolectricTestRunner.class)
public class AppListsTest {
	@Test
	public void gameBoosterListsLaunchableAppsAndSavesTheChoice() throws Exception {
		ResolveInfo game = new ResolveInfo();
		game.activityInfo = new ActivityInfo();
		game.activityInfo.packageName = "com.game.race";
		// The intent must match the one loadApps queries, or the fake app is never returned.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), game);
		ActivitySelectGameBoosterApps screen = Robolectric.buildActivity(ActivitySelectGameBoosterApps.class).setup().get();
		Scans.await(() -> screen.adapter.getItemCount() > 0);
		assertTrue(screen.adapter.getCurrentList().contains("com.game.race"));
		// The list is taken as the first child of the content view.
		RecyclerView list = (RecyclerView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		int row = screen.adapter.getCurrentList().indexOf("com.game.race");
		// Waits until the row is laid out before clicking it.
		Scans.await(() -> list.getChildCount() > row);
		list.getChildAt(row).performClick();
		assertTrue(screen.getSharedPreferences("app", 0).getStringSet("game_apps", null).contains("com.game.race"));
	}

	@Test
	public void notificationAppsListInstalledApps() throws Exception {
		PackageInfo app = new PackageInfo();
		app.packageName = "com.chat.app";
		app.applicationInfo = new ApplicationInfo();
		app.applicationInfo.packageName = app.packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
		ActivityNotyApps screen = Robolectric.buildActivity(ActivityNotyApps.class).setup().get();
		Scans.await(() -> screen.adapter.getCurrentList().contains("com.chat.app"));
	}

	@Test
	public void noAppsShowsNotice() {
		// The activity is built without setup, so no lifecycle runs and appList stays empty, which
		// leads to the notice.
		new TaskRunner(Robolectric.buildActivity(ActivitySelectGameBoosterApps.class).get(), null, 16).run();
		assertEquals("No App found", ShadowToast.getTextOfLatestToast());
		// Reset so that the next assertion cannot pass on the first toast.
		ShadowToast.reset();
		new TaskRunner(new HashSet<String>(), Robolectric.buildActivity(ActivityNotyApps.class).get(), 18).run();
		assertEquals("No App found", ShadowToast.getTextOfLatestToast());
	}
}
