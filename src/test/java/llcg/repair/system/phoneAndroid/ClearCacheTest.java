/*
 * Robolectric tests of the junk-clean screen. They cover a full scan and clean over fake files and
 * a fake process, the jump to Finish after a recent clean, and the notice on back while scans are
 * held. They also check which group each file ending maps to, and that a clean requested early
 * waits until every scan has reported.
 */
package llcg.repair.system.phoneAndroid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;
import llcg.repair.system.phoneAndroid.main.Finish;
import prefs.CleanPreferences;
import tasks.FileScanTask;

@RunWith(RobolectricTestRunner.class)
public class ClearCacheTest {
	static File file(File dir, String name, int size) throws Exception {
		// A string of size NUL characters encodes to size bytes, so the file is exactly size bytes
		// long.
		return file(new File(dir, name), new String(new byte[size]));
	}

	static File file(File file, String content) throws Exception {
		// Creates the parent folders, so files can go anywhere under storage or the cache folder.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(content.getBytes());
		}
		return file;
	}

	@Test
	public void scansListsAndCleans() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File storage = Environment.getExternalStorageDirectory();
		File apk = file(new File(storage, "Download"), "old.apk", 1000);
		File tmp = file(storage, "x.tmp", 200);
		File log = file(new File(storage, "logs"), "crash.log", 30);
		// Not junk by its ending, so it must survive the clean.
		File keep = file(storage, "photo.jpg", 5);
		// Placed in a subfolder so the test can check that files are deleted while their folders
		// stay.
		File cached = file(new File(context.getCacheDir(), "img"), "c.bin", 400);
		// A foreign process, so the process scan lists it instead of skipping it as this app's
		// own.
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo("com.other.app", 42, null);
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(process));

		ClearCache screen = Robolectric.buildActivity(ClearCache.class).setup().get();
		// The enabled clean button is taken as the sign that every scan has reported.
		Scans.await(() -> screen.cleanButton.isEnabled());
		assertEquals("com.other.app", screen.junkGroups.get(0).children.get(0).name);
		// Group keys follow the scan tasks: 0 processes, 1 caches, 2 APKs, 3 temporary files, 4
		// logs.
		assertEquals(400, screen.junkGroups.get(1).size);
		assertEquals(cached.getPath(), screen.junkGroups.get(1).children.get(1).path);
		assertEquals(1000, screen.junkGroups.get(2).size);
		assertEquals(200, screen.junkGroups.get(3).size);
		assertEquals(30, screen.junkGroups.get(4).size);
		// 400 + 1000 + 200 + 30 = 1630; the 5-byte photo is not counted.
		assertEquals(1630, screen.getTotalSize());
		assertTrue(screen.headerView.summaryText.getText().toString().contains("1.6"));

		screen.cleanButton.performClick();
		assertFalse(apk.exists() || tmp.exists() || log.exists() || cached.exists());
		assertTrue(keep.exists() && cached.getParentFile().exists());
		assertNotNull(CleanPreferences.getInstance(context).getLastCleanTime());
		assertEquals(Finish.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void recentCleanOpensFinish() {
		CleanPreferences preferences = CleanPreferences.getInstance(RuntimeEnvironment.getApplication());
		// The current time in the stored pattern counts as a recent clean.
		preferences.editor.putString("last_junk_clean_time", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date())).commit();
		ClearCache screen = Robolectric.buildActivity(ClearCache.class).setup().get();
		assertEquals(Finish.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void backWhileScanningShowsNotice() {
		// The scans are held, so the screen is still scanning.
		ShadowPausedAsyncTask.overrideExecutor(new ArrayList<Runnable>()::add);
		ClearCache screen = Robolectric.buildActivity(ClearCache.class).setup().get();
		screen.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertFalse(screen.isFinishing());
		assertEquals(View.GONE, dialog.findViewById(R.id.btn_yes).getVisibility());
		dialog.findViewById(R.id.btn_no).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void filesGoToTheirGroups() {
		assertEquals(2, FileScanTask.groupOf("App.APK"));
		assertEquals(3, FileScanTask.groupOf("a.tmp"));
		assertEquals(3, FileScanTask.groupOf("b.temp"));
		assertEquals(4, FileScanTask.groupOf("c.log"));
		assertEquals(-1, FileScanTask.groupOf("d.apk.txt"));
	}

	@Test
	public void cleanWaitsForAllScans() throws Exception {
		ClearCache screen = Robolectric.buildActivity(ClearCache.class).setup().get();
		Scans.await(() -> screen.cleanButton.isEnabled());
		// Marks the cache and apps scans as not yet reported.
		screen.cacheLoaded = screen.appsLoaded = false;
		screen.cleanButton.setEnabled(false);
		screen.cleanRequested = true;
		ClearCache.refreshSizes(screen);
		// With scans still missing, neither call may enable the button or start an activity.
		ClearCache.performClean(screen);
		assertFalse(screen.cleanButton.isEnabled());
		assertNull(shadowOf(screen).getNextStartedActivity());
		// The cache scan's message sets the two flags that were missing.
		screen.uiHandler.handleMessage(screen.uiHandler.obtainMessage(1, new HashMap<>()));
		assertTrue(screen.cleanButton.isEnabled());
		assertTrue(screen.isFinishing());
	}
}
