/*
 * Only kinds 0 and 1 change the screen's status text, each with its own string resource.
 */
package scan;

import llcg.repair.system.phoneAndroid.R;
import llcg.repair.system.phoneAndroid.activity.duplicate.ActivityDuplicateFileScanner;

/** Says on the screen that the scan found nothing (kind 0) or failed (kind 1). */
public class StatusTask implements Runnable {
	public final DuplicateScanner scanner;
	public final int kind;

	public StatusTask(DuplicateScanner scanner, int kind) {
		this.scanner = scanner;
		this.kind = kind;
	}

	@Override
	public void run() {
		// The cast comes before the switch, so even a kind that changes nothing needs the
		// scanner's context to be the duplicate screen, or it throws ClassCastException.
		ActivityDuplicateFileScanner screen = (ActivityDuplicateFileScanner) scanner.context;
		switch (kind) {
			case 0:
				screen.statusText.setText(R.string.duplicate_none);
				break;
			case 1:
				screen.statusText.setText(R.string.duplicate_failed);
				break;
		}
	}
}
