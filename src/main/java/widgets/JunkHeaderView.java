/*
 * Header built in code, stacked vertically and centred: a square animation view, a large size text
 * and a full-width summary text. The fields are public so the clean screen can fill them.
 */
package widgets;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;

/** The junk list's header: the scan animation, the total size and a summary line. */
public class JunkHeaderView extends LinearLayout {
	public final TextView sizeText, summaryText;
	public final LottieAnimationView loadingView;

	public JunkHeaderView(ClearCache activity, ExpandableListView list) {
		super(activity);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		loadingView = new LottieAnimationView(activity);
		loadingView.setBackgroundColor(Color.parseColor("#296ED5"));
		// Width and height both come from the display width, so a 1080 px wide screen gives a 360
		// px square.
		addView(loadingView, new LayoutParams(list.getResources().getDisplayMetrics().widthPixels / 3, list.getResources().getDisplayMetrics().widthPixels / 3));
		sizeText = new TextView(activity);
		sizeText.setTextSize(32);
		addView(sizeText);
		summaryText = new TextView(activity);
		addView(summaryText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
