/*
 * Runs a duplicate scan on a new thread, and the scan's tasks then drive this screen.
 * ProgressTask, StatusTask and CompletionTask cast the scanner's context back to this screen and
 * update its bar, status text and fragment container. ResultTask appends groups to duplicateList.
 */
package llcg.repair.system.phoneAndroid.activity.duplicate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import app.dispatch.TaskRunner;
import base.BaseActivity;
import llcg.repair.system.phoneAndroid.R;
import model.FileItem;
import scan.DuplicateScanner;

/** Scans for duplicate files of the type in its intent's "scanType" extra and shows what it found. */
public class ActivityDuplicateFileScanner extends BaseActivity {
	/** The groups of duplicate files found, one list of copies each. */
	public static final ArrayList<ArrayList<FileItem>> duplicateList = new ArrayList<>();
	public ProgressBar progressBar;
	public TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_duplicate);
		// These views are looked up before the scan starts because its tasks write to them.
		progressBar = findViewById(R.id.duplicate_progress);
		statusText = findViewById(R.id.duplicate_status);
		// The list is static and outlives the screen, so it is emptied first; otherwise a second
		// scan would also show the first one's groups.
		duplicateList.clear();
		DuplicateScanner scanner = new DuplicateScanner(this, getIntent().getStringExtra("scanType"));
		new Thread(new TaskRunner(scanner, new Handler(Looper.getMainLooper()), 11)).start();
	}
}
