/*
 * Wrapper over the private "clean" preferences file. Its editor is created once per instance and
 * nothing here commits it, so callers writing through it must commit, as the test does.
 * getLastCleanTime returns null until a time is stored.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The junk-clean screen's settings: the time of the last clean, as yyyy/MM/dd HH:mm:ss. */
public class CleanPreferences {
	public final SharedPreferences preferences;
	public final SharedPreferences.Editor editor;

	private CleanPreferences(Context context) {
		preferences = context.getSharedPreferences("clean", Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public static CleanPreferences getInstance(Context context) {
		return new CleanPreferences(context);
	}

	public String getLastCleanTime() {
		return preferences.getString("last_junk_clean_time", null);
	}
}
