/*
 * Base of the junk scans: each subclass builds its group map in doInBackground off the main
 * thread. onPostExecute then passes that map to the listener on the main thread.
 */
package tasks;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import junk.ScanListener;
import model.JunkInfo;

/** A junk scan on a background thread; its results, by group key, go to its listener. */
public abstract class ScanTask extends AsyncTask<Void, Void, HashMap<Integer, ArrayList<JunkInfo>>> {
	public final ScanListener listener;

	protected ScanTask(ScanListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onPostExecute(HashMap<Integer, ArrayList<JunkInfo>> groups) {
		listener.onScanned(groups);
	}

	/** Adds every file below dir to files, one JunkInfo each. */
	public static void collect(File dir, ArrayList<JunkInfo> files) {
		// listFiles returns null for a missing, unreadable or non-directory path, so collect just
		// returns. Folders are walked but never added; only their files are added, in listFiles
		// order.
		File[] list = dir.listFiles();
		if (list == null)
			return;
		for (File file : list) {
			if (file.isDirectory())
				collect(file, files);
			else
				files.add(new JunkInfo(file.getName(), file.getPath(), file.length()));
		}
	}
}
