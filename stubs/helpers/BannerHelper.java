// Stand-in for the banner ad helper, which is not rebuilt: it leaves its place empty.
package helpers;

import android.app.Activity;

import androidx.appcompat.widget.LinearLayoutCompat;

public class BannerHelper {
	public BannerHelper(Activity activity, LinearLayoutCompat place) {
	}
}
