/*
 * Kind 0 runs the screen's own back handling; kind 1 finishes the last resumed screen through the
 * parent; other kinds do nothing.
 */
package cooler;

import android.view.View;

import llcg.repair.system.phoneAndroid.activity.cool.CpuCoolerActivity;

public class CoolerClickListener extends CoolerBackListener {
	public CoolerClickListener(CpuCoolerActivity activity, int kind) {
		super(activity, kind);
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
				activity.onBackPressed();
				break;
			case 1:
				super.onClick(view);
				break;
		}
	}
}
