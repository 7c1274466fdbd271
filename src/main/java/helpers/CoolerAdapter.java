/*
 * Lists activity.scanResult.appList as multiple-choice rows and keeps the checked apps in
 * activity.selectedApps, the set the cooler task stops. A tap toggles the row, copies its new
 * state into the set, and reports the app. setAllChecked fills or empties the set, redraws every
 * row and reports the new all-checked state.
 */
package helpers;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import llcg.repair.system.phoneAndroid.activity.cool.CpuCoolerActivity;

public class CoolerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	final CpuCoolerActivity activity;

	public CoolerAdapter(CpuCoolerActivity activity) {
		this.activity = activity;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CheckedTextView row = (CheckedTextView) holder.itemView;
		String app = activity.scanResult.appList.get(position);
		row.setText(app);
		// Binding sets the row from the set, so the toggle below always starts from the set's
		// state.
		row.setChecked(activity.selectedApps.contains(app));
		row.setOnClickListener(view -> {
			// Here the row's state drives the set, rather than the other way round as in the bind
			// above.
			row.toggle();
			if (row.isChecked())
				activity.selectedApps.add(app);
			else
				activity.selectedApps.remove(app);
			activity.onAppChecked(app);
		});
	}

	@Override
	public int getItemCount() {
		return activity.scanResult.appList.size();
	}

	public void setAllChecked(boolean checked) {
		activity.selectedApps.clear();
		if (checked)
			activity.selectedApps.addAll(activity.scanResult.appList);
		notifyDataSetChanged();
		activity.onAllCheckedChanged(checked);
	}
}
