/*
 * Cools the device by closing recently used apps, gated on usage-access permission. onResume shows
 * a permission screen until access is granted. It then compares the time captured in onCreate with
 * the stored "COOL_LAST_CLEANED_TIME". If the capture is later, it collects recent package names
 * into selectedApps and posts a CoolerTask to the main thread; otherwise it shows the finished
 * layout. The checkbox callbacks keep selectAllBox and allChecked in step.
 */
package llcg.repair.system.phoneAndroid.activity.cool;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import base.ScreenEvents;
import callbacks.CheckStateListener;
import callbacks.SelectionListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import cooler.CoolerActionListener;
import cooler.CoolerBackListener;
import cooler.CoolerClickListener;
import cooler.CoolerTask;
import helpers.CoolerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import llcg.repair.system.phoneAndroid.R;

import permission.UsagePermissionChecker;
import scan.ScanResult;
import prefs.AppPreferences;

public class CpuCoolerActivity extends BaseActivity
		implements CheckStateListener, SelectionListener {

	public MaterialButton coolButton;
	public AppCompatTextView cpuTempText, coolingTempText;

	public LottieAnimationView tempAnimation, cpuAnimation, permissionAnimation;
	public Calendar calendar;
	public LinearLayoutCompat scanningLayout, calculatedLayout, coolingLayout,permissionLayout;
	public View finishedLayout;

	public ScanResult scanResult;
	public RecyclerView appsRecyclerView;
	public CoolerAdapter coolerAdapter;
	/**
	 * Final list; cleared and refilled with recent package names on each resume that starts a
	 * scan.
	 */
	public final List<String> selectedApps = new ArrayList<>();
	public MaterialCheckBox selectAllBox;
	/**
	 * Mirrors selectAllBox; set by onAllCheckedChanged and cleared by onAppChecked.
	 */
	public boolean allChecked = true;

	/**
	 * While false, back does nothing; see onBackPressed.
	 */
	public boolean backAllowed = true;

	public UsagePermissionChecker usageChecker;
	public MaterialButton actionButton;
	/**
	 * Passed as the mode argument to the cooler listeners in onCreate and onResume.
	 */
	public static final int COOLER_INDEX = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getSupportActionBar() != null)
			getSupportActionBar().hide();
		usageChecker = new UsagePermissionChecker(this);
		coolerAdapter = new CoolerAdapter(this);
		setContentView(R.layout.cpu_cooler);
		ScreenEvents.getInstance().onCoolerScreenCreated(this);
		cpuAnimation = findViewById(R.id.lottieappcpu);
		permissionAnimation = findViewById(R.id.playpermission);
		permissionLayout = findViewById(R.id.check_permission);
		actionButton = findViewById(R.id.btnAct);
		actionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#296ED5")));
		ImageView imageViewBack1 = findViewById(R.id.imageView_back_1);
		ImageView imageViewBack2 = findViewById(R.id.imageView_back_finished);
		selectAllBox = findViewById(R.id.checkBox);
		cpuTempText = findViewById(R.id.textView_cpuCooler_temp);
		coolingTempText = findViewById(R.id.textView_cooling_temp);
		scanningLayout = findViewById(R.id.cl_cpuCooler_scanning);
		calculatedLayout = findViewById(R.id.cl_cpuCooler_calculated);
		coolButton = findViewById(R.id.cl_cool);
		coolingLayout = findViewById(R.id.cl_cooling);
		finishedLayout = findViewById(R.id.layout_cpuCooler_finished);
		tempAnimation = findViewById(R.id.lottie_cpu_temp);
		appsRecyclerView = findViewById(R.id.recyclerView_virus);
		// Captured once here, not per resume, so onResume compares the stored time with the
		// activity's creation time.
		calendar = Calendar.getInstance();
		getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.colorPrimary));
		imageViewBack1.setOnClickListener(new CoolerClickListener(this, COOLER_INDEX));
		imageViewBack2.setOnClickListener(new CoolerActionListener(this,1));
		ImageView imageViewBack3 = findViewById(R.id.imageView_back_finished);
		// Same view id as imageViewBack2, so this listener replaces the CoolerActionListener set
		// just above.
		imageViewBack3.setOnClickListener(new CoolerBackListener(this,1));
		findViewById(R.id.btnrootcheck).setOnClickListener(new CoolerClickListener(this, 1));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!usageChecker.isGranted()) {
			cpuAnimation.cancelAnimation();
			tempAnimation.cancelAnimation();
			permissionAnimation.playAnimation();
			permissionLayout.setVisibility(View.VISIBLE);
			scanningLayout.setVisibility(View.GONE);
			actionButton.setOnClickListener(new CoolerActionListener(this,COOLER_INDEX));
			View imageView = findViewById(R.id.imageView_back_0);
			imageView.setOnClickListener(new CoolerBackListener(this,COOLER_INDEX));
		} else {
			// A stored time later than the creation time blocks back and shows the finished
			// layout. An equal time also shows the finished layout but leaves back allowed. With
			// no stored value the default of 0 always starts a scan.
			if (calendar.getTimeInMillis() < AppPreferences.getInstance(this).getLong("COOL_LAST_CLEANED_TIME", 0L))
				backAllowed = false;
			if (calendar.getTimeInMillis() > AppPreferences.getInstance(this).getLong("COOL_LAST_CLEANED_TIME", 0L)) {
				cpuAnimation.playAnimation();
				permissionAnimation.pauseAnimation();
				scanningLayout.setVisibility(View.VISIBLE);
				permissionLayout.setVisibility(View.GONE);
				getWindow().setNavigationBarColor(ContextCompat.getColor(CpuCoolerActivity.this,R.color.cancel_a));
				selectedApps.clear();
				// getRecentApps runs twice here, querying the system on each call.
				if (!getRecentApps().isEmpty()) {
					selectedApps.addAll(getRecentApps());
				}
				getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.colorPrimary));
				// Posting defers the CoolerTask until after onResume returns and the layouts above
				// are applied.
				new Handler(Looper.getMainLooper())
						.post(new CoolerTask(this, 0));
			} else {
				scanningLayout.setVisibility(View.GONE);
				finishedLayout.setVisibility(View.VISIBLE);
			}
		}
	}


	@Override
	public void onAllCheckedChanged(boolean allChecked) {
		if (allChecked) {
			selectAllBox.setChecked(true);
			this.allChecked = true;
		} else {
			this.allChecked = false;
			selectAllBox.setChecked(false);
		}
	}

	@Override
	public void onAppChecked(String packageName) {
		// Only the counts are compared, and scanResult must be non-null when this callback fires.
		if (selectedApps.size() != scanResult.appList.size()) {
			allChecked = false;
			selectAllBox.setChecked(false);
		}
	}

	@Override
	public void onBackPressed() {
		// Back navigates only when backAllowed is true; otherwise the press is consumed and the
		// screen stays.
		if (backAllowed) {
			BackNavigator.navigateBack();
		}
	}
	/**
	 * On API 22 and later, takes package names from daily usage stats covering the last 50
	 * minutes; on older versions, it takes running process names. This app's own package is
	 * skipped in both cases. An empty result or a caught exception yields the list built so far,
	 * possibly empty.
	 */
	public List<String> getRecentApps() {
		ArrayList<String> recents = new ArrayList<>();
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Fetched on every version, but read only on the pre-API-22 path.
		List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			UsageStatsManager usageStatsManager = (UsageStatsManager) this.getSystemService(Context.USAGE_STATS_SERVICE);
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.MINUTE, -50);
			long begin = cal.getTimeInMillis();
			long end = System.currentTimeMillis();
			List<UsageStats> usageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, begin, end);
			try {
				if (!(usageStats.isEmpty())) {
					for (UsageStats usageStat : usageStats) {


						if (!(usageStat.getPackageName().equals(getPackageName()))) {
							recents.add(usageStat.getPackageName());
						}
					}
					return recents;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				if (!(runningProcesses.isEmpty())) {
					for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
						if (!(processInfo.processName.equals(getPackageName())))
							recents.add(processInfo.processName);
					}

					return recents;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return recents;
	}
}
