/*
 * A DuplicatesFragment that passes kind 15 to the TaskRunner it posts.
 */
package fragment;

public class VideoDuplicatesFragment extends DuplicatesFragment {
	public VideoDuplicatesFragment() {
		super(15);
	}
}
