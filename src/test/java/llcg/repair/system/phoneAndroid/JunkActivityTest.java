/*
 * Robolectric tests of the junk screen. Each test writes real files for an old APK and the cache,
 * installs fake packages through the package-manager shadow, opens JunkActivity and waits until
 * isCalculating is false. The scan reports through the LiveData of JunkViewModel. The tests record
 * each scanProgress value, then drive the three sections (APKs, system cache, user apps) through
 * their arrows, boxes and rows. They also run a clean and check that the stored clean time makes a
 * later open skip the scan.
 */
package llcg.repair.system.phoneAndroid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.CheckAdapter;
import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;
import prefs.AppPreferences;
import viewmodel.JunkViewModel;

@RunWith(RobolectricTestRunner.class)
public class JunkActivityTest {
	final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void newApplication() {
		// The factory keeps the first test's Application.
		ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
	}

	/**
	 * The package's sourceDir is a 300-byte file, so the app counts as 300 B. Flags 0 gives a user
	 * app and FLAG_SYSTEM a system one.
	 */
	void install(String name, int flags) throws Exception {
		PackageInfo info = new PackageInfo();
		info.packageName = name;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = name;
		info.applicationInfo.flags = flags;
		info.applicationInfo.sourceDir = ClearCacheTest.file(context.getFilesDir(), name, 300).getPath();
		shadowOf(context.getPackageManager()).installPackage(info);
	}

	@Test
	public void scansShowsAndChecksTheSections() throws Exception {
		// Sizes 1000 B (APK), 400 B (cache) and 300 B (user app) give the 1700 B total checked
		// below; the system app is not counted.
		File apk = ClearCacheTest.file(Environment.getExternalStorageDirectory(), "old.apk", 1000);
		File cached = ClearCacheTest.file(context.getCacheDir(), "c.bin", 400);
		install("com.user.app", 0);
		install("com.system.app", ApplicationInfo.FLAG_SYSTEM);
		// Only create() runs, so back and the progress observer can be set up before the rest of
		// the lifecycle.
		ActivityController<JunkActivity> controller = Robolectric.buildActivity(JunkActivity.class).create();
		JunkActivity screen = controller.get();
		screen.onBackPressed();
		assertFalse(screen.isFinishing());
		// At each progress: each stage's animation and icon (1 when shown), then the path.
		List<String> steps = new ArrayList<>();
		View[] views = {screen.uselessApksLottie, screen.uselessApksImage, screen.systemFilesLottie, screen.systemFilesImage, screen.downloadLottie, screen.downloadImage};
		// observeForever needs no lifecycle owner, so every progress value is recorded, including
		// those sent before the screen is visible.
		new ViewModelProvider(screen).get(JunkViewModel.class).scanProgress.observeForever(progress -> {
			String step = "";
			for (View view : views)
				step += view.getVisibility() == View.VISIBLE ? 1 : 0;
			steps.add(step + " " + screen.Filetxt.getText());
		});
		controller.start().resume().visible();
		Scans.await(() -> !screen.isCalculating);
		// The trace reads as follows. 100000 is the APK stage, first without and then with its
		// file. 011000 is the system stage: APK icon plus system animation, then the cache file.
		// 010110 is the download stage, first without and then with com.user.app. 010101 has every
		// icon shown. com.system.app never appears.
		assertEquals(Arrays.asList("100000 ", "100000 " + apk, "011000 ", "011000 " + cached, "010110 ", "010110 com.user.app", "010101 "), steps);
		assertEquals(100, screen.progressBar.getProgress());
		// 1000 + 400 + 300 = 1700 B, shown as "1.70 kB", and 1000 B shows as "1.00 kB", so the
		// sizes use 1000-byte units with two decimals.
		assertEquals("1.00 kB 400 B 300 B 1.70 kB", screen.apksSizeText.getText() + " " + screen.systemCacheSizeText.getText() + " " + screen.userAppsSizeText.getText() + " " + screen.junkSizeText.getText());

		int[] arrows = {R.id.imageView_apks_upDown_click, R.id.imageView_system_upDown_click, R.id.imageView_user_upDown_click};
		RecyclerView[] lists = {screen.apksRecyclerView, screen.systemAppsRecyclerView, screen.userAppsRecyclerView};
		View[] boxes = {screen.apksCheckBox, screen.systemCacheCheckBox, screen.userAppsCheckBox};
		List<?> items = Arrays.asList(apk.getPath(), cached.getPath(), "com.user.app");
		// For section i, the arrow opens a list holding its single item. The box clears and then
		// rechecks every row, and clicking the row unchecks it.
		for (int i = 0; i < 3; i++) {
			screen.findViewById(arrows[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			CheckAdapter adapter = (CheckAdapter) lists[i].getAdapter();
			assertEquals(items.subList(i, i + 1), adapter.items);
			boxes[i].performClick();
			assertTrue(adapter.checked.isEmpty());
			boxes[i].performClick();
			assertEquals(adapter.items, adapter.checked);
			// Unchecking a row clears its own section's box only, by the key it reports.
			lists[i].getChildAt(0).performClick();
			// Earlier sections' boxes stay off from their own rounds, and later ones stay on. For
			// i=1 this gives [false, false, true].
			assertEquals(Arrays.asList(0 > i, 1 > i, 2 > i), Arrays.asList(screen.apksCheckBox.isChecked(), screen.systemCacheCheckBox.isChecked(), screen.userAppsCheckBox.isChecked()));
			screen.findViewById(arrows[i]).performClick();
			assertEquals(View.GONE, lists[i].getVisibility());
		}
		// A section with no items is hidden.
		screen.apkList.clear();
		// Redraws the APK section from the emptied list.
		screen.setupApksList(screen.apkList);
		assertEquals(View.GONE, screen.apksLayout.getVisibility());
		screen.findViewById(R.id.imageView_back_1).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void cleanRemovesTheCheckedItemsAndEndsFinished() throws Exception {
		File apk = ClearCacheTest.file(Environment.getExternalStorageDirectory(), "old.apk", 1000);
		File cached = ClearCacheTest.file(context.getCacheDir(), "c.bin", 400);
		install("com.user.app", 0);
		JunkActivity screen = Robolectric.buildActivity(JunkActivity.class).setup().get();
		Scans.await(() -> !screen.isCalculating);
		// Unchecks the cache, leaving the APK and the user app to clean.
		screen.systemCacheCheckBox.performClick();
		screen.progressButton.performClick();
		Scans.await(() -> screen.finishedView.getVisibility() == View.VISIBLE);
		assertFalse(apk.exists());
		assertTrue(cached.exists());
		assertEquals("com.user.app", shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
		// These are integer shares of 1700 B. 1000 B for the deleted APK gives 58. 1000 B plus the
		// 300 B user app gives 76. The unchecked 400 B cache counts in neither.
		assertEquals(1000 * 100 / 1700, screen.progressBar.getProgress());
		assertEquals(1300 * 100 / 1700, screen.progressBar.getSecondaryProgress());
		// The clean stored its time, so a new screen opens on the finished view.
		assertEquals(View.VISIBLE, Robolectric.buildActivity(JunkActivity.class).setup().get().finishedView.getVisibility());
	}

	@Test
	public void recentCleanShowsTheFinishedViewWithoutScanning() {
		// A clean time a minute ahead counts as recent, so the screen must skip the scan.
		AppPreferences.getInstance(context).putLong("JUNK_LAST_CLEANED_TIME", System.currentTimeMillis() + 60000);
		JunkActivity screen = Robolectric.buildActivity(JunkActivity.class).setup().get();
		assertEquals(View.VISIBLE, screen.finishedView.getVisibility());
		assertEquals(View.GONE, screen.calculatingSuperLayout.getVisibility());
		// Nothing listens for a scan result, so no scan was wired up.
		assertFalse(new ViewModelProvider(screen).get(JunkViewModel.class).scanResult.hasObservers());
		screen.findViewById(R.id.btnrootcheck).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void isFromAppStore() {
		// com.android.vending is the Play Store's package, the only installer here that
		// isFromAppStore must accept.
		shadowOf(context.getPackageManager()).setInstallSourceInfo("com.store.app", "com.android.vending", "com.android.vending");
		shadowOf(context.getPackageManager()).setInstallSourceInfo("com.side.app", "com.other.store", "com.other.store");
		// Built but never created: isFromAppStore takes its context as an argument.
		JunkActivity screen = Robolectric.buildActivity(JunkActivity.class).get();
		assertTrue(screen.isFromAppStore(context, "com.store.app"));
		assertFalse(screen.isFromAppStore(context, "com.side.app"));
	}
}
