/*
 * Walks all of shared storage once and sorts each file into a group by how its name ends. All
 * three groups are always present, empty when nothing matched.
 */
package tasks;

import android.os.Environment;

import java.util.ArrayList;
import java.util.HashMap;

import junk.FileScanListener;
import model.JunkInfo;

/** Finds junk files on shared storage: APKs (group 2), temporary files (group 3) and logs (group 4). */
public class FileScanTask extends ScanTask {
	public FileScanTask(FileScanListener listener) {
		super(listener);
	}

	/** The group of a file name, or -1 when it is no junk. */
	public static int groupOf(String name) {
		// The name is lowercased first, so "App.APK" maps to 2. Only the ending counts, so
		// "d.apk.txt" gives -1.
		name = name.toLowerCase();
		if (name.endsWith(".apk"))
			return 2;
		if (name.endsWith(".tmp") || name.endsWith(".temp"))
			return 3;
		if (name.endsWith(".log"))
			return 4;
		return -1;
	}

	@Override
	protected HashMap<Integer, ArrayList<JunkInfo>> doInBackground(Void... params) {
		HashMap<Integer, ArrayList<JunkInfo>> groups = new HashMap<>();
		for (int key = 2; key <= 4; key++)
			groups.put(key, new ArrayList<>());
		ArrayList<JunkInfo> files = new ArrayList<>();
		collect(Environment.getExternalStorageDirectory(), files);
		for (JunkInfo file : files) {
			int key = groupOf(file.name);
			// Skips -1, the files that are not junk.
			if (key > 0)
				groups.get(key).add(file);
		}
		return groups;
	}
}
