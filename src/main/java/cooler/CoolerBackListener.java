/*
 * Holds the cooler screen and a kind for the click listeners that extend it, which call back here
 * for their leaving case.
 */
package cooler;

import android.view.View;

import base.BaseActivity;
import llcg.repair.system.phoneAndroid.activity.cool.CpuCoolerActivity;

/** Kinds 0 and 1 leave the screen. */
public class CoolerBackListener implements View.OnClickListener {
	final CpuCoolerActivity activity;
	final int kind;

	public CoolerBackListener(CpuCoolerActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public void onClick(View view) {
		switch (kind) {
			case 0:
			case 1:
				// This finishes the screen recorded by BaseActivity, which need not be activity.
				BaseActivity.BackNavigator.navigateBack();
		}
	}
}
