/*
 * Adapts activity.junkGroups, a map keyed by group number, to an ExpandableListView. Group
 * positions serve directly as map keys, so the keys must run from 0 without gaps. Group rows show
 * a name and total size. Child rows show each item's name and size, with a check that mirrors the
 * flag JunkChildClickListener flips.
 */
package junk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import format.SizeFormatter;
import llcg.repair.system.phoneAndroid.activity.clean.ClearCache;
import model.JunkGroup;
import model.JunkInfo;

/** The junk groups (keys 0 to 4) with their sizes; each child row is checked while it is to be cleaned. */
public class JunkListAdapter extends BaseExpandableListAdapter {
	public final ClearCache activity;

	public JunkListAdapter(ClearCache activity) {
		this.activity = activity;
	}

	@Override
	public int getGroupCount() {
		return activity.junkGroups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		JunkGroup group = getGroup(groupPosition);
		// A group whose children list is null shows no rows instead of failing.
		return group.children == null ? 0 : group.children.size();
	}

	@Override
	public JunkGroup getGroup(int groupPosition) {
		return activity.junkGroups.get(groupPosition);
	}

	@Override
	public JunkInfo getChild(int groupPosition, int childPosition) {
		return getGroup(groupPosition).children.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are the positions themselves; with hasStableIds false, the list does not rely on
		// them across changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// convertView is reused when it is given, so both text fields are set again on every call.
		View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
		JunkGroup group = getGroup(groupPosition);
		((TextView) view.findViewById(android.R.id.text1)).setText(group.name);
		((TextView) view.findViewById(android.R.id.text2)).setText(SizeFormatter.formatSize(activity, group.size));
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Recycled child views are ones inflated here from the multiple-choice layout, which is
		// why the cast holds.
		CheckedTextView view = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
		JunkInfo info = getChild(groupPosition, childPosition);
		view.setText(info.name + "  " + SizeFormatter.formatSize(activity, info.size));
		// The check is rebound from the flag each time, so a recycled row never keeps another
		// item's state.
		view.setChecked(info.checked);
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children must be selectable for their clicks to reach JunkChildClickListener.
		return true;
	}
}
