/*
 * Posted during a duplicate scan. Only kind 1 acts, moving the screen's progress bar; other kinds
 * do nothing.
 */
package scan;

import llcg.repair.system.phoneAndroid.activity.duplicate.ActivityDuplicateFileScanner;

/** Shows how far the scan is: position of count files. */
public class ProgressTask implements Runnable {
	public final DuplicateScanner scanner;
	public final int position, count, kind;

	public ProgressTask(DuplicateScanner scanner, int position, int count, int kind) {
		this.scanner = scanner;
		this.position = position;
		this.count = count;
		this.kind = kind;
	}

	@Override
	public void run() {
		switch (kind) {
			case 1:
				ActivityDuplicateFileScanner screen = (ActivityDuplicateFileScanner) scanner.context;
				// The max is set before the progress so the value is not clamped to an older max.
				// For example, position 30 of count 120 fills a quarter of the bar.
				screen.progressBar.setMax(count);
				screen.progressBar.setProgress(position);
				break;
		}
	}
}
