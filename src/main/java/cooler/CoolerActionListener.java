/*
 * Kind 0 opens the system's usage access settings; kind 1 falls back to the parent, which finishes
 * the last resumed screen; other kinds do nothing.
 */
package cooler;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import llcg.repair.system.phoneAndroid.activity.cool.CpuCoolerActivity;

public class CoolerActionListener extends CoolerBackListener {
	public CoolerActionListener(CpuCoolerActivity activity, int kind) {
		super(activity, kind);
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
				break;
			case 1:
				super.onClick(view);
				break;
		}
	}
}
