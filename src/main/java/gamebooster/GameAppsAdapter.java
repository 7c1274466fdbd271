/*
 * Items come through ListAdapter's submitList and are compared by string equality, and
 * selectedApps must be set before the first bind. A tap toggles the app in selectedApps and
 * redraws the row. It then writes a copy of the whole set under key in the "app" preferences,
 * which AppListActivity reads back on its next create.
 */
package gamebooster;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/** A checked row per app package; a tap adds it to or removes it from the selection, which is saved under key. */
public class GameAppsAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {
	/**
	 * Assigned from outside, as AppListActivity does with its own set.
	 */
	public Set<String> selectedApps;
	public final String key;

	public GameAppsAdapter(String key) {
		super(new DiffUtil.ItemCallback<String>() {
			@Override
			public boolean areItemsTheSame(String oldItem, String newItem) {
				return oldItem.equals(newItem);
			}

			@Override
			public boolean areContentsTheSame(String oldItem, String newItem) {
				// Strings are immutable, so an equal string needs no rebind.
				return oldItem.equals(newItem);
			}
		});
		this.key = key;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CheckedTextView view = (CheckedTextView) holder.itemView;
		String app = getItem(position);
		view.setText(app);
		view.setChecked(selectedApps.contains(app));
		view.setOnClickListener(v -> {
			if (!selectedApps.remove(app))
				selectedApps.add(app);
			view.setChecked(selectedApps.contains(app));
			// A fresh copy is stored, so the saved value is not the live set; apply writes in the
			// background.
			v.getContext().getSharedPreferences("app", 0).edit().putStringSet(key, new HashSet<>(selectedApps)).apply();
		});
	}
}
