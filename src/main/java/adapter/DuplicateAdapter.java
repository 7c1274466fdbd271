/*
 * Binds each group in ActivityDuplicateFileScanner.duplicateList to a two-line row: the first
 * copy's name and formatted size on top, and every copy's path below, one per line. The row count
 * and the row content both read that static list directly. The adapter keeps no state of its own,
 * so it has to be notified or replaced after the list changes.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import format.SizeFormatter;
import llcg.repair.system.phoneAndroid.activity.duplicate.ActivityDuplicateFileScanner;
import model.FileItem;

/** A row per group of duplicates: the name, the size of a copy, and the path of each copy. */
public class DuplicateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every group is read as non-empty, because its first element supplies the name and size
		// shown.
		ArrayList<FileItem> group = ActivityDuplicateFileScanner.duplicateList.get(position);
		StringBuilder paths = new StringBuilder();
		for (FileItem copy : group)
			paths.append(copy.path).append('\n');
		// The newline appended after the last path is trimmed off before the paths are shown.
		View view = holder.itemView;
		((TextView) view.findViewById(android.R.id.text1)).setText(group.get(0).name + "  " + SizeFormatter.formatSize(view.getContext(), group.get(0).size));
		((TextView) view.findViewById(android.R.id.text2)).setText(paths.toString().trim());
	}

	@Override
	public int getItemCount() {
		return ActivityDuplicateFileScanner.duplicateList.size();
	}
}
