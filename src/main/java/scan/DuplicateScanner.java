/*
 * Holds one scan's type and context; the posted tasks cast that context to the duplicate screen.
 * It also holds the working state the scan step fills: files grouped by key, the duplicate groups
 * that ResultTask reads, and currentFile.
 */
package scan;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

import app.dispatch.TaskRunner;
import model.FileItem;

/** The state of one duplicate scan of a media type (IMAGES, VIDEOS, AUDIOS, DOCUMENTS or ALL_SCAN). */
public class DuplicateScanner {
	public final Context context;
	public final String scanType;
	public HashMap<String, ArrayList<FileItem>> groupsByKey;
	public ArrayList<ArrayList<FileItem>> duplicateGroups;
	public FileItem currentFile;

	public DuplicateScanner(Context context, String scanType) {
		this.context = context;
		this.scanType = scanType;
	}

	/** Scans the four single types in turn, each through the same step as a scan of that type. */
	public void scanAll(Activity activity) {
		// Each type gets its own scanner, so their state never mixes. run is called directly, so
		// the four scans run one after another on the calling thread.
		for (String type : new String[]{"IMAGES", "VIDEOS", "AUDIOS", "DOCUMENTS"})
			new TaskRunner(new DuplicateScanner(activity, type), new Handler(Looper.getMainLooper()), 11).run();
	}
}
