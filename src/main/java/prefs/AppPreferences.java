/*
 * Wrapper over the private "app" preferences file for long values. getInstance builds a new
 * wrapper on every call, all backed by the same file. putLong uses apply, so the value shows at
 * once in memory but reaches disk later.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored times, such as the last cooling and the last junk-files clean. */
public class AppPreferences {
	public final SharedPreferences preferences;

	private AppPreferences(Context context) {
		preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
	}

	public static AppPreferences getInstance(Context context) {
		return new AppPreferences(context);
	}

	public long getLong(String key, long defaultValue) {
		return preferences.getLong(key, defaultValue);
	}

	public void putLong(String key, long value) {
		preferences.edit().putLong(key, value).apply();
	}
}
