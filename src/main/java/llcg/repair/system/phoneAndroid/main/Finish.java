/*
 * Final screen of the clean, built in code from one centred text view with no layout file.
 */
package llcg.repair.system.phoneAndroid.main;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import base.BaseActivity;
import llcg.repair.system.phoneAndroid.R;

/** The result screen: says the phone was cleaned. */
public class Finish extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setText(R.string.cleaned);
		setContentView(text);
	}
}
