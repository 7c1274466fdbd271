/*
 * Every subclass stores itself in the static resumed field each time it resumes, so navigateBack
 * finishes whichever screen resumed last, and does nothing before any has.
 */
package base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. It remembers the screen in front so that BackNavigator can leave it.
 */
public class BaseActivity extends AppCompatActivity {
	static Activity resumed;

	@Override
	protected void onResume() {
		super.onResume();
		resumed = this;
	}

	public static class BackNavigator {
		/** Leaves the screen in front. */
		public static void navigateBack() {
			if (resumed != null)
				resumed.finish();
		}
	}
}
