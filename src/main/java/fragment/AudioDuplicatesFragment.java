/*
 * A DuplicatesFragment that passes kind 12 to the TaskRunner it posts.
 */
package fragment;

public class AudioDuplicatesFragment extends DuplicatesFragment {
	public AudioDuplicatesFragment() {
		super(12);
	}
}
