/*
 * Creating a view overwrites the static list, empty view and action fields, so they always point
 * at the views of the fragment created most recently. The delete action clears
 * ActivityDuplicateFileScanner.duplicateList, which every fragment kind and DuplicateAdapter read,
 * and then posts the display task again.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import adapter.DuplicateAdapter;
import app.dispatch.TaskRunner;
import llcg.repair.system.phoneAndroid.R;
import llcg.repair.system.phoneAndroid.activity.duplicate.ActivityDuplicateFileScanner;
import model.FileItem;

/**
 * Shows the duplicate groups found, or an empty view, through its TaskRunner kind; its action deletes
 * every copy but the first of each group. One fragment shows at a time, so the views are shared.
 */
public abstract class DuplicatesFragment extends Fragment {
	public static RecyclerView recyclerView;
	public static View emptyView, actionView;
	final int kind;

	DuplicatesFragment(int kind) {
		this.kind = kind;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_duplicates, container, false);
		recyclerView = view.findViewById(R.id.duplicate_list);
		emptyView = view.findViewById(R.id.duplicate_empty);
		actionView = view.findViewById(R.id.duplicate_delete);
		actionView.setOnClickListener(v -> {
			// A group of one gives an empty subList, so none of its files is touched; the first
			// copy of each group is never deleted.
			for (ArrayList<FileItem> group : ActivityDuplicateFileScanner.duplicateList)
				for (FileItem copy : group.subList(1, group.size()))
					new File(copy.path).delete();
			// Every group is dropped from the shared list, so all fragment kinds see it empty
			// afterward.
			ActivityDuplicateFileScanner.duplicateList.clear();
			show();
		});
		show();
		return view;
	}

	void show() {
		// post queues the task on the list's main-thread queue, with a fresh DuplicateAdapter on
		// every call.
		recyclerView.post(new TaskRunner(this, new DuplicateAdapter(), kind));
	}
}
