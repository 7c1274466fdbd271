/*
 * Posted when a duplicate scan ends. For kind 0 it casts the scanner's context to the duplicate
 * screen and puts the matching results fragment into its container; any other kind does nothing.
 */
package scan;

import androidx.fragment.app.Fragment;

import fragment.AudioDuplicatesFragment;
import fragment.DocumentDuplicatesFragment;
import fragment.ImageDuplicatesFragment;
import fragment.VideoDuplicatesFragment;
import llcg.repair.system.phoneAndroid.R;
import llcg.repair.system.phoneAndroid.activity.duplicate.ActivityDuplicateFileScanner;

/** The scan is over: the screen shows the fragment of its scan type (images for ALL_SCAN). */
public class CompletionTask implements Runnable {
	public final DuplicateScanner scanner;
	public final int kind;

	public CompletionTask(DuplicateScanner scanner, int kind) {
		this.scanner = scanner;
		this.kind = kind;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0:
				ActivityDuplicateFileScanner screen = (ActivityDuplicateFileScanner) scanner.context;
				Fragment fragment;
				// Any type not named here, IMAGES and ALL_SCAN included, falls through to the
				// image fragment.
				switch (scanner.scanType) {
					case "VIDEOS":
						fragment = new VideoDuplicatesFragment();
						break;
					case "AUDIOS":
						fragment = new AudioDuplicatesFragment();
						break;
					case "DOCUMENTS":
						fragment = new DocumentDuplicatesFragment();
						break;
					default:
						fragment = new ImageDuplicatesFragment();
				}
				// commitAllowingStateLoss lets the swap go through even after the screen has saved
				// its state, where a plain commit would throw.
				screen.getSupportFragmentManager().beginTransaction().replace(R.id.duplicate_container, fragment).commitAllowingStateLoss();
				break;
		}
	}
}
