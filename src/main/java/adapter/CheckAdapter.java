/*
 * Shows a list of strings as multiple-choice rows and keeps the checked ones in a list it shares
 * with its caller. A tap toggles the item in checked and redraws the row. It then tells
 * checkStateListener whether every item is now checked, and after that tells itemListener which
 * item was tapped. setItems and setAllChecked replace the state all at once and redraw every row.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener.CheckStateListener;
import listener.ItemListener;

/** A junk section's list: a checked row per item. A check change reports key, or the item when key is null. */
public class CheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final String key;
    public List<String> items;
    /**
     * Final, so it is changed in place and never replaced; whoever passed it in sees every toggle
     * and every setAllChecked.
     */
    public final List<String> checked;
    public CheckStateListener checkStateListener;
    public ItemListener itemListener;

    CheckAdapter(List<String> items, List<String> checked, String key) {
        this.items = items;
        this.checked = checked;
        this.key = key;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setAllChecked(boolean all) {
        checked.clear();
        if (all) {
            checked.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedTextView row = (CheckedTextView) holder.itemView;
        String item = items.get(position);
        row.setText(item);
        row.setChecked(checked.contains(item));
        row.setOnClickListener(v -> {
            // remove returns false when the item was absent, so this one call both unchecks a
            // checked item and tells when it must be added instead.
            if (!checked.remove(item)) {
                checked.add(item);
            }
            row.setChecked(checked.contains(item));
            // containsAll is true when items is empty, so an empty section reports itself as all
            // checked.
            checkStateListener.onCheckStateChanged(checked.containsAll(items), key == null ? item : key);
            itemListener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
