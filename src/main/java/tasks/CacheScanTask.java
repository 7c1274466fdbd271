/*
 * folders lists the candidate cache directories. doInBackground turns each one into an entry whose
 * children are the files collect finds below it, sized as their sum. All entries go in one list
 * under key 1 for the listener.
 */
package tasks;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import junk.CacheScanListener;
import model.JunkInfo;

/**
 * Finds the cache folders the app can read (group 1): its own and those of apps on shared storage,
 * each with its files as children.
 */
public class CacheScanTask extends ScanTask {
	public CacheScanTask(CacheScanListener listener) {
		super(listener);
	}

	/** The app's own cache folder and those of apps on shared storage. */
	public static ArrayList<File> folders(Context context) {
		ArrayList<File> folders = new ArrayList<>();
		folders.add(context.getCacheDir());
		// A missing or unreadable Android/data gives null here, leaving only the app's own cache
		// folder. Every app folder is added whether or not it has a cache subfolder, and collect
		// finds nothing in those without one.
		File[] apps = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
		if (apps != null)
			for (File app : apps)
				folders.add(new File(app, "cache"));
		return folders;
	}

	@Override
	protected HashMap<Integer, ArrayList<JunkInfo>> doInBackground(Void... params) {
		ArrayList<JunkInfo> caches = new ArrayList<>();
		for (File folder : folders(listener.activity)) {
			// The entry is named after the parent folder, so an app's cache under Android/data
			// takes that app folder's name.
			JunkInfo cache = new JunkInfo(folder.getParentFile().getName(), folder.getPath(), 0);
			cache.children = new ArrayList<>();
			collect(folder, cache.children);
			for (JunkInfo file : cache.children)
				cache.size += file.size;
			// Folders with no files are left out. A folder holding only empty files stays, with
			// size 0.
			if (!cache.children.isEmpty())
				caches.add(cache);
		}
		HashMap<Integer, ArrayList<JunkInfo>> groups = new HashMap<>();
		groups.put(1, caches);
		return groups;
	}
}
