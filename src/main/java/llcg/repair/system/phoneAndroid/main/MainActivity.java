package llcg.repair.system.phoneAndroid.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import base.BaseActivity;
import llcg.repair.system.phoneAndroid.R;
import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;
import llcg.repair.system.phoneAndroid.activity.cool.CpuCoolerActivity;
import llcg.repair.system.phoneAndroid.activity.junk.JunkActivity;

/** The launcher: lists the app's screens (R.array.screens, in this order) and opens the one picked. */
public class MainActivity extends BaseActivity {
	static final Class<?>[] SCREENS = {ClearCache.class, CpuCoolerActivity.class, JunkActivity.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.screens)));
		list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, SCREENS[position])));
		setContentView(list);
	}
}
