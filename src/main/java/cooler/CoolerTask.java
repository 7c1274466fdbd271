/*
 * Runs the cooler screen's result step for COOLER_INDEX and does nothing for any other kind. It
 * fills activity.scanResult with the recent apps and shows the battery temperature. It then swaps
 * the scanning view for the result view and attaches coolerAdapter, which reads scanResult. Its
 * buttons lead to cool, which stops the selected apps' background processes and records the time.
 * cool then shows the cooling view for two seconds before the finished view.
 */
package cooler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import llcg.repair.system.phoneAndroid.activity.cool.CpuCoolerActivity;
import prefs.AppPreferences;
import scan.ScanResult;

public class CoolerTask implements Runnable {
	final CpuCoolerActivity activity;
	final int kind;

	public CoolerTask(CpuCoolerActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void run() {
		switch (kind) {
			case CpuCoolerActivity.COOLER_INDEX:
				// The scan: the recent apps, and the battery's temperature as the CPU's.
				activity.scanResult = new ScanResult();
				// scanResult must be filled before the adapter is attached below, since the
				// adapter reads appList for both its row count and its rows.
				activity.scanResult.appList = activity.getRecentApps();
				// A null receiver returns the sticky battery intent without registering anything.
				// The temperature comes in tenths of a degree, so 312 becomes 31 °C after integer
				// division; a missing extra gives 0 °C.
				String temp = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED))
						.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10 + " °C";
				activity.cpuTempText.setText(temp);
				activity.coolingTempText.setText(temp);
				activity.cpuAnimation.cancelAnimation();
				activity.scanningLayout.setVisibility(View.GONE);
				activity.calculatedLayout.setVisibility(View.VISIBLE);
				activity.appsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
				activity.appsRecyclerView.setAdapter(activity.coolerAdapter);
				activity.onAllCheckedChanged(true);
				// Each tap of the box checks or unchecks every app to match the box's new state.
				activity.selectAllBox.setOnClickListener(view -> activity.coolerAdapter.setAllChecked(activity.selectAllBox.isChecked()));
				activity.coolButton.setOnClickListener(view -> cool());
		}
	}

	void cool() {
		ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		for (String app : activity.selectedApps)
			manager.killBackgroundProcesses(app);
		AppPreferences.getInstance(activity).putLong("COOL_LAST_CLEANED_TIME", System.currentTimeMillis());
		activity.calculatedLayout.setVisibility(View.GONE);
		activity.coolingLayout.setVisibility(View.VISIBLE);
		activity.tempAnimation.playAnimation();
		// The 2000 ms count starts when the cooling view appears, and the swap is posted on the
		// cooling view's queue.
		activity.coolingLayout.postDelayed(() -> {
			activity.coolingLayout.setVisibility(View.GONE);
			activity.finishedLayout.setVisibility(View.VISIBLE);
		}, 2000);
	}
}
