/*
 * Scans for junk in five groups and lets the user clean it. A new scan runs only when more than an
 * hour has passed since the stored last-clean time; otherwise the Finish screen opens instead.
 * onCreate binds views, builds the groups and starts three background scan tasks. The static
 * refreshSizes and performClean take the activity and act only once their public loaded flags are
 * all true. While `cleaning` is true, back and home show a one-button dialog instead of leaving.
 */
package llcg.repair.system.phoneAndroid.activity.clean;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import base.BaseActivity;
import base.ScreenEvents;
import common.ActivityAction;
import dialogs.DialogClickListener;
import format.SizeFormatter;
import helpers.BannerHelper;
import junk.CacheScanListener;
import junk.CleanClickListener;
import junk.FileScanListener;
import junk.JunkChildClickListener;
import junk.JunkHandler;
import junk.JunkListAdapter;
import junk.ProcessScanListener;
import llcg.repair.system.phoneAndroid.R;
import llcg.repair.system.phoneAndroid.main.Finish;
import model.JunkGroup;
import model.JunkInfo;
import prefs.CleanPreferences;
import tasks.CacheScanTask;
import tasks.FileScanTask;
import tasks.ProcessScanTask;
import widgets.JunkHeaderView;

public class ClearCache extends BaseActivity {
	/**
	 * Passed to CleanClickListener; refreshSizes reads key JUNK_CLEAN_INDEX + 1, which is 1, the
	 * cache group.
	 */
	public static final int JUNK_CLEAN_INDEX = 0;

	public BaseExpandableListAdapter junkAdapter;/*垃圾数据列表adapter*/
	public JunkHeaderView headerView;/*listview第一个item的view*/
	public MaterialButton cleanButton;/*清理垃圾按钮*/
	public ExpandableListView junkList;/*垃圾列表*/
	public BannerHelper bannerHelper;
	public Handler uiHandler;
	/**
	 * initJunkGroups resets each of these except appsLoaded. refreshSizes needs processLoaded,
	 * sizesLoaded and appsLoaded; performClean needs junkLoaded and cacheLoaded.
	 */
	public boolean sizesLoaded = false, cacheLoaded = false, processLoaded = false, junkLoaded = false, appsLoaded = false;/*分别为各区块的加载状态*/
	/**
	 * Read by performClean together with junkLoaded and cacheLoaded, so the clean runs on
	 * whichever of scan completion or the click comes last.
	 */
	public boolean cleanRequested = false;/*标识是否已点击清理按钮*/
	/**
	 * Set true when the scans start in initJunkGroups and set false in refreshSizes once its three
	 * flags hold.
	 */
	public boolean cleaning = false;/*标识清理是否正在执行*/
	/**
	 * Keys 0 to 4 hold the process, cache, apk, temporary and log groups. It stays null until
	 * initJunkGroups runs, so getTotalSize needs that call first.
	 */
	public HashMap<Integer, JunkGroup> junkGroups = null;/*垃圾数据*/

	@Override
	public void onBackPressed() {
		// While a scan runs, leaving is blocked: the dialog keeps only the No button, relabelled
		// OK.
		if(cleaning) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(true);
			View dialogView = getLayoutInflater().inflate(R.layout.dialog, null);
			builder.setView(dialogView);
			AppCompatTextView title = dialogView.findViewById(R.id.idtitla);
			AppCompatTextView des = dialogView.findViewById(R.id.iddsg);
			if (title != null & des != null) {
				title.setText(getString(R.string.clean_cache));
				des.setText(getString(R.string.cacht));
			}
			MaterialButton No = dialogView.findViewById(R.id.btn_no);
			MaterialButton Yes = dialogView.findViewById(R.id.btn_yes);
			AlertDialog alertDialog = builder.create();
			if (Yes != null) {
				Yes.setVisibility(View.GONE);
			}
			if (No != null) {
				No.setText(getString(R.string.ok));
				No.setOnClickListener(new DialogClickListener(alertDialog,1));
				alertDialog.dismiss();
			}
			alertDialog.show();
		} else {
			// A fragment back-stack entry is popped first; only with an empty stack does
			// BackNavigator leave the screen.
			if (getFragmentManager().getBackStackEntryCount() > 0) {
				getFragmentManager().popBackStack();
			} else {
				BackNavigator.navigateBack();
			}
			// headerView is created in initJunkGroups, so this relies on onCreate having taken the
			// scan branch.
			headerView.loadingView.cancelAnimation();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home item is handled; every item still returns the superclass result.
		switch (item.getItemId()) {
			case android.R.id.home: {
				if(cleaning) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setCancelable(true);
					View dialogView = getLayoutInflater().inflate(R.layout.dialog, null);
					builder.setView(dialogView);
					AppCompatTextView title = dialogView.findViewById(R.id.idtitla);
					AppCompatTextView des = dialogView.findViewById(R.id.iddsg);
					if (title != null & des != null) {
						title.setText(getString(R.string.clean_cache));
						des.setText(getString(R.string.cacht));
					}
					MaterialButton No = dialogView.findViewById(R.id.btn_no);
					MaterialButton Yes = dialogView.findViewById(R.id.btn_yes);
					AlertDialog alertDialog = builder.create();
					if (Yes != null) {
						Yes.setVisibility(View.GONE);
					}
					if (No != null) {
						No.setText(getString(R.string.ok));
						No.setOnClickListener(new DialogClickListener(alertDialog,1));
						alertDialog.dismiss();
					}
					alertDialog.show();
				} else {
					if (getFragmentManager().getBackStackEntryCount() > 0) {
						getFragmentManager().popBackStack();
					} else
						BackNavigator.navigateBack();

					headerView.loadingView.cancelAnimation();
				}
			}
			break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_junk_clean);
		ScreenEvents.getInstance().onCleanScreenCreated(this);
		try {
			if(getSupportActionBar() != null) {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getWindow().setNavigationBarColor(Color.parseColor("#296ED5"));
				getSupportActionBar().setElevation(0);
			}
			// When no last-clean time is stored, writes the current time minus one day under
			// "last_junk_clean_time" and commits synchronously before the read below.
			if(CleanPreferences.getInstance(this).getLastCleanTime() == null || CleanPreferences.getInstance(this).getLastCleanTime().isEmpty())
			{
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DATE, -1);
				DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				CleanPreferences preferences = CleanPreferences.getInstance(ClearCache.this);
				preferences.editor.putString("last_junk_clean_time", dateFormat.format(calendar.getTime()));
				preferences.editor.commit();
			}
			// Parsing uses the same pattern as the write above. An unparsable value throws into
			// the catch, which only logs, so no views get bound.
			Date dt1 = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss").parse(CleanPreferences.getInstance(this).getLastCleanTime());
			Date dt2 = new Date();
			long diff = dt2.getTime() - dt1.getTime();
			/*距上次清理超过一小时才重新扫描*/
			if ((diff/1000) > 3600) {
				// bindViews must run before initJunkGroups, which uses cleanButton and junkList.
				bindViews();/*初始化视图*/
				initJunkGroups();/*加载数据*/
				cleanButton.setOnClickListener(new CleanClickListener(this, JUNK_CLEAN_INDEX));/*清理按钮点击监听*/
				junkList.setOnChildClickListener(new JunkChildClickListener(this));
			} else {
				startActivity(new Intent(ClearCache.this, Finish .class));
				finish();
				// Returning skips the animation lines below, which need the headerView made only
				// in the scan branch.
				return;
			}
			headerView.loadingView.setVisibility(View.VISIBLE);
			headerView.loadingView.playAnimation();
		}catch (Exception e) {e.printStackTrace();}
	}
	/**
	 * Sums the size of every group; after performClean zeroes them, this gives 0.
	 */
	public final long getTotalSize() {
		long junkTotalSize = 0;
		for (JunkGroup group: junkGroups.values()) {
			junkTotalSize += group.size;
		}
		return junkTotalSize;
	}
	public final void bindViews() {
		cleanButton = findViewById(R.id.acJunkClean_btnDoClean);
		junkList = findViewById(R.id.acJunkClean_elvJunkList);
		cleanButton.setBackgroundColor(Color.parseColor("#296ED5"));
		bannerHelper = new BannerHelper(ClearCache.this, findViewById(R.id.rel_settings));
	}
	/**
	 * 初始化垃圾列表
	 */
	public final void initJunkGroups () {
		// The handler is bound to the calling thread's looper, the main thread when called from
		// onCreate.
		uiHandler = new JunkHandler(this, Looper.myLooper());
		cleanButton.setEnabled(false);
		cleaning = false;
		sizesLoaded = false;
		cacheLoaded = false;
		processLoaded = false;
		junkLoaded = false;
		junkGroups = new HashMap<>();
		cleanButton.setEnabled(false);

		//缓存
		JunkGroup cacheCleanGroup = new JunkGroup();
		cacheCleanGroup.name = getString(R.string.junk_clean_cache_clean);
		cacheCleanGroup.children = new ArrayList<JunkInfo>();
		// Cache group under key 1, the one refreshSizes flattens.
		junkGroups.put(1, cacheCleanGroup);

		//进程垃圾
		JunkGroup appsCleanGroup = new JunkGroup();
		appsCleanGroup.name = getString(R.string.junk_clean_process_clean);
		appsCleanGroup.children = new ArrayList<JunkInfo>();
		junkGroups.put(0, appsCleanGroup);

		//apk垃圾
		JunkGroup apkCleanGroup = new JunkGroup();
		apkCleanGroup.name = getString(R.string.junk_clean_apk_clean);
		apkCleanGroup.children = new ArrayList<JunkInfo>();
		junkGroups.put(2, apkCleanGroup);

		//residual files
		JunkGroup tmpCleanGroup = new JunkGroup();
		tmpCleanGroup.name = getString(R.string.junk_clean_tmp_clean);
		tmpCleanGroup.children = new ArrayList<JunkInfo>();
		junkGroups.put(3, tmpCleanGroup);

		//file崩溃日志
		JunkGroup logCleanGroup = new JunkGroup();
		logCleanGroup.name = getString(R.string.junk_clean_log_clean);
		logCleanGroup.children = new ArrayList<JunkInfo>();
		junkGroups.put(4, logCleanGroup);

		headerView = new JunkHeaderView(this, junkList);
		headerView.summaryText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		// The header is added before setAdapter, which older platform versions require for list
		// headers.
		junkList.addHeaderView(headerView);

		junkList.setGroupIndicator(null);
		junkList.setChildIndicator(null);
		junkList.setDividerHeight(0);
		junkAdapter = new JunkListAdapter(this);
		junkList.setAdapter(junkAdapter);

		// cleaning was set false above, so this branch runs and starts the process, file and cache
		// scans together.
		if (!cleaning) {
			cleaning = true;
			new ProcessScanTask(new ProcessScanListener(this)).execute();
			new FileScanTask(new FileScanListener(this)).execute();
			new CacheScanTask(new CacheScanListener(this)).execute();
		}
	}

	/**
	 * 尺寸信息一次性更新,更新垃圾列表数据
	 * */
	public static void refreshSizes(ClearCache modelList) {
		// Notifies on every call so partial scan results show. The header and button are finalised
		// only once all three flags are set.
		modelList.junkAdapter.notifyDataSetChanged();
		if (modelList.processLoaded && modelList.sizesLoaded && modelList.appsLoaded)
		{
			modelList.cleaning = false;
			JunkGroup clearCache = modelList.junkGroups.get(JUNK_CLEAN_INDEX + 1);
			ArrayList<JunkInfo> oldJunkList = clearCache.children;
			// Flattens the cache group one level: [A with a1 and a2, B] becomes [A, a1, a2, B].
			clearCache.children = new ArrayList<JunkInfo>();
			for (JunkInfo junk : oldJunkList) {
				clearCache.children.add(junk);
				if (junk.children != null)
					clearCache.children.addAll(junk.children);
			}
			String lbl = SizeFormatter.formatSize(modelList, modelList.getTotalSize());
			modelList.headerView.sizeText.setText(lbl);
			modelList.headerView.summaryText.setText(modelList.getResources().getString(R.string.junk_clean_total_size) + lbl);
			modelList.headerView.summaryText.setGravity(Gravity.CENTER);
			// The clean button is enabled only here, after the totals are shown.
			modelList.cleanButton.setEnabled(true);
		}
	}
	/**
	 * 扫描完成且已点击清理后清空列表数据
	 * */
	public static void performClean(ClearCache modelList) {
		// Any missing flag returns without change, so an early click waits for the scans.
		if (!(modelList.junkLoaded && modelList.cacheLoaded && modelList.cleanRequested))
			return;
		ScreenEvents.getInstance().onCleanFinished(modelList, new ActivityAction(modelList, 18));
		modelList.headerView.sizeText.setText(SizeFormatter.formatSize(modelList, 0));
		// Zeroes each group's size and drops its children, so the list empties and getTotalSize
		// returns 0.
		for (JunkGroup group : modelList.junkGroups.values()) {
			group.size = 0;
			group.children = null;
		}
		modelList.junkAdapter.notifyDataSetChanged();
	}
}
