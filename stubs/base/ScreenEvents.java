// Stand-in for the ad service's screen hooks, which are not rebuilt: it shows no ad and runs each action at once.
package base;

import android.app.Activity;

public class ScreenEvents {
	private static final ScreenEvents instance = new ScreenEvents();

	public static ScreenEvents getInstance() {
		return instance;
	}

	public void onCleanScreenCreated(Activity activity) {
	}

	public void onCoolerScreenCreated(Activity activity) {
	}

	/** Where an ad would show first, runs the action at once. */
	public void onCleanFinished(Activity activity, Runnable action) {
		action.run();
	}
}
