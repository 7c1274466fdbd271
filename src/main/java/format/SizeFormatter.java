/*
 * Turns a byte count into a short size text in the context's locale.
 */
package format;

import android.content.Context;
import android.text.format.Formatter;

public class SizeFormatter {
	public static String formatSize(Context context, long size) {
		return Formatter.formatFileSize(context, size);
	}
}
