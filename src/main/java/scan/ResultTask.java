/*
 * Only kind 3 acts, and it appends rather than replaces. Several scans can therefore add to the
 * same static list until the screen clears it on create.
 */
package scan;

import java.util.ArrayList;

import llcg.repair.system.phoneAndroid.activity.duplicate.ActivityDuplicateFileScanner;
import model.FileItem;

/** Adds the scan's duplicate groups to the screen's list. */
public class ResultTask implements Runnable {
	public final DuplicateScanner scanner;
	public final int kind;
	/** Taken when the scan posts its result, before the scanner starts another. */
	public final ArrayList<ArrayList<FileItem>> groups;

	public ResultTask(DuplicateScanner scanner, int kind) {
		this.scanner = scanner;
		this.kind = kind;
		this.groups = scanner.duplicateGroups;
	}

	@Override
	public void run() {
		switch (kind) {
			case 3:
				ActivityDuplicateFileScanner.duplicateList.addAll(groups);
				break;
		}
	}
}
