/*
 * Robolectric test of the launcher screen. It builds MainActivity, takes the ListView that is the
 * content root, checks that there are ten entries and clicks each one. Robolectric records each
 * intent instead of starting the screen. The five duplicate-scanner entries differ only by their
 * scanType extra, and the other entries must carry none.
 */
package llcg.repair.system.phoneAndroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;
import llcg.repair.system.phoneAndroid.activity.cool.CpuCoolerActivity;
import llcg.repair.system.phoneAndroid.activity.duplicate.ActivityDuplicateFileScanner;
import llcg.repair.system.phoneAndroid.activity.game.ActivitySelectGameBoosterApps;
import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;
import llcg.repair.system.phoneAndroid.activity.notif.ActivityNotyApps;
import llcg.repair.system.phoneAndroid.main.MainActivity;

/** Starts the app as its launcher does and opens each screen from its list. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launcherListsAndOpensScreens() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The list must be the first child of android.R.id.content, meaning the screen's root
		// view.
		ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		Class<?> duplicates = ActivityDuplicateFileScanner.class;
		Class<?>[] screens = {ClearCache.class, CpuCoolerActivity.class, JunkActivity.class, duplicates, duplicates, duplicates, duplicates, duplicates, ActivitySelectGameBoosterApps.class, ActivityNotyApps.class};
		String[] types = {null, null, null, "IMAGES", "VIDEOS", "AUDIOS", "DOCUMENTS", "ALL_SCAN", null, null};
		assertEquals(screens.length, list.getCount());
		assertEquals("Junk clean", list.getAdapter().getItem(0));
		for (int i = 0; i < screens.length; i++) {
			// Position and id are both i; no row view is passed.
			list.performItemClick(null, i, i);
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// getStringExtra gives null when the extra is absent, so the null entries assert that
			// there is no scanType.
			assertEquals(types[i], started.getStringExtra("scanType"));
		}
	}
}
