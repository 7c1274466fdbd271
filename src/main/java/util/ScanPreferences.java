/*
 * Reads a duplicate-scan switch from the same private "app" file that AppPreferences uses.
 */
package util;

import android.content.Context;

public class ScanPreferences {
	/** Whether the duplicate scan also takes empty files; off unless set. */
	public static boolean includeEmptyFiles(Context context) {
		return context.getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("include_empty_files", false);
	}
}
