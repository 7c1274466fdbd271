/*
 * A DuplicatesFragment that passes kind 13 to the TaskRunner it posts.
 */
package fragment;

public class DocumentDuplicatesFragment extends DuplicatesFragment {
	public DocumentDuplicatesFragment() {
		super(13);
	}
}
