/*
 * Flips the checked flag of the tapped JunkInfo and redraws the list. The group position is used
 * as the junkGroups map key, so the keys must match the positions.
 */
package junk;

import android.view.View;
import android.widget.ExpandableListView;

import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;
import model.JunkInfo;

/** A tap on an item leaves it out of the clean, or takes it back in. */
public class JunkChildClickListener implements ExpandableListView.OnChildClickListener {
	public final ClearCache activity;

	public JunkChildClickListener(ClearCache activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
		JunkInfo info = activity.junkGroups.get(groupPosition).children.get(childPosition);
		info.checked = !info.checked;
		activity.junkAdapter.notifyDataSetChanged();
		// Returning true marks the click as handled, so the list does no default work for it.
		return true;
	}
}
