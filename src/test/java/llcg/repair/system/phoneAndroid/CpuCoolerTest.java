/*
 * Robolectric tests of the CPU cooler screen. open() seeds usage stats for two packages and a
 * sticky battery broadcast, then builds the activity through its whole lifecycle. Each test then
 * clicks the screen's views and checks what shows, what Robolectric recorded as started or killed,
 * and what was stored in AppPreferences. Delayed UI work stays queued on the main looper until a
 * test idles it, so the tests idle it before they read a result.
 */
package llcg.repair.system.phoneAndroid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.time.Duration;
import java.util.Set;

import llcg.repair.system.phoneAndroid.activity.cool.CpuCoolerActivity;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerTest {
	/**
	 * The shared application context; the services fetched from it are the shadowed ones that the
	 * tests seed and inspect.
	 */
	final Context context = RuntimeEnvironment.getApplication();

	/** Opens the screen with two recent apps and the battery at 38.5 °C. */
	ActivityController<CpuCoolerActivity> open() {
		// Seeded before setup() so that the stats exist when the screen first reads them. Each
		// carries the current time so it counts as recent.
		for (String app : Set.of("com.a", "com.b"))
			shadowOf(context.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
					UsageStatsBuilder.newBuilder().setPackageName(app).setLastTimeStamp(System.currentTimeMillis()).build());
		// EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 385 stands for 38.5 °C; the
		// screen shows it as "38 °C".
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 385));
		// setup() runs create, start, postCreate, resume and visible, so the returned screen is
		// fully shown.
		return Robolectric.buildActivity(CpuCoolerActivity.class).setup();
	}

	static CheckedTextView row(CpuCoolerActivity screen, int position) {
		// Rows are read as laid-out child views, so position is a child index; with only two apps,
		// both rows are laid out.
		return (CheckedTextView) screen.appsRecyclerView.getChildAt(position);
	}

	@Test
	public void promptsForUsageAccess() {
		// MODE_IGNORED denies usage access, so the screen shows its permission layout instead of
		// the list.
		context.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
		CpuCoolerActivity screen = open().get();
		assertEquals(View.VISIBLE, screen.permissionLayout.getVisibility());
		screen.actionButton.performClick();
		// Robolectric records the started intent instead of opening settings.
		assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
		screen.findViewById(R.id.imageView_back_0).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void scanListsRecentAppsChecked() {
		ActivityController<CpuCoolerActivity> controller = open();
		CpuCoolerActivity screen = controller.get();
		// Set.of has no fixed order, so the two row labels are compared as a set.
		assertEquals("38 °C", screen.cpuTempText.getText());
		assertEquals(Set.of("com.a", "com.b"), Set.of(row(screen, 0).getText(), row(screen, 1).getText()));
		assertTrue(row(screen, 0).isChecked() && row(screen, 1).isChecked() && screen.selectAllBox.isChecked());
		row(screen, 1).performClick();
		assertFalse(screen.selectAllBox.isChecked());
		screen.selectAllBox.performClick();
		// Runs the work the select-all click posted to the main thread before row 1 is read again.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(row(screen, 1).isChecked());
		// A return to the screen scans again, with each app selected once.
		row(screen, 1).performClick();
		// Row 1 was unchecked just before, so two selected apps after the rescan shows that the
		// earlier selection is replaced, not kept or added to.
		controller.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, screen.selectedApps.size());
		assertTrue(screen.selectAllBox.isChecked());
		// Before a cooling, back leaves the screen.
		screen.findViewById(R.id.imageView_back_1).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void coolStopsCheckedApps() {
		CpuCoolerActivity screen = open().get();
		row(screen, 1).performClick();
		screen.coolButton.performClick();
		// Row 1 is unchecked, so only row 0's package may be passed to the ActivityManager; its
		// shadow records the last package it was told to kill.
		assertEquals(row(screen, 0).getText(), shadowOf(context.getSystemService(ActivityManager.class)).getBackgroundPackage());
		assertTrue(AppPreferences.getInstance(context).getLong("COOL_LAST_CLEANED_TIME", 0) > 0);
		// Moves the main looper's clock two seconds ahead so that the delayed switch to the
		// finished layout runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, screen.finishedLayout.getVisibility());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void coolingAfterCreationShowsFinished() {
		ActivityController<CpuCoolerActivity> controller = Robolectric.buildActivity(CpuCoolerActivity.class).create();
		// Stored between create() and start(), one millisecond after the screen's own calendar, so
		// it counts as a cooling newer than the screen.
		AppPreferences.getInstance(context).putLong("COOL_LAST_CLEANED_TIME", controller.get().calendar.getTimeInMillis() + 1);
		CpuCoolerActivity screen = controller.start().resume().get();
		assertEquals(View.VISIBLE, screen.finishedLayout.getVisibility());
		// Back stays; the finished layout's back image leaves.
		screen.onBackPressed();
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.imageView_back_finished).performClick();
		assertTrue(screen.isFinishing());
	}
}
