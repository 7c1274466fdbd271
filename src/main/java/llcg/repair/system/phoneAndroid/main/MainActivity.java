/*
 * Entry screen: a plain list of the R.array.screens entries. A tap opens the class at the same
 * position in SCREENS and passes the matching SCAN_TYPES value as the "scanType" extra.
 */
package llcg.repair.system.phoneAndroid.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import base.BaseActivity;
import llcg.repair.system.phoneAndroid.R;
import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;
import llcg.repair.system.phoneAndroid.activity.cool.CpuCoolerActivity;
import llcg.repair.system.phoneAndroid.activity.duplicate.ActivityDuplicateFileScanner;
import llcg.repair.system.phoneAndroid.activity.game.ActivitySelectGameBoosterApps;
import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;
import llcg.repair.system.phoneAndroid.activity.notif.ActivityNotyApps;

/** The launcher: lists the app's screens (R.array.screens, in this order) and opens the one picked. */
public class MainActivity extends BaseActivity {
	/**
	 * Indexed by list position, so this array, SCAN_TYPES and R.array.screens must keep the same
	 * order and length; a position past the end throws. Positions 3 to 7 open the same duplicate
	 * screen and differ only by scan type. For example, position 4 opens it with "VIDEOS".
	 */
	static final Class<?>[] SCREENS = {ClearCache.class, CpuCoolerActivity.class, JunkActivity.class,
			ActivityDuplicateFileScanner.class, ActivityDuplicateFileScanner.class, ActivityDuplicateFileScanner.class,
			ActivityDuplicateFileScanner.class, ActivityDuplicateFileScanner.class,
			ActivitySelectGameBoosterApps.class, ActivityNotyApps.class};
	/** The scan type of each duplicate files entry. */
	static final String[] SCAN_TYPES = {null, null, null, "IMAGES", "VIDEOS", "AUDIOS", "DOCUMENTS", "ALL_SCAN", null, null};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.screens)));
		// Screens that do not use the extra still receive it, set to null.
		list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, SCREENS[position]).putExtra("scanType", SCAN_TYPES[position])));
		setContentView(list);
	}
}
