/*
 * A DuplicatesFragment that passes kind 14 to the TaskRunner it posts.
 */
package fragment;

public class ImageDuplicatesFragment extends DuplicatesFragment {
	public ImageDuplicatesFragment() {
		super(14);
	}
}
