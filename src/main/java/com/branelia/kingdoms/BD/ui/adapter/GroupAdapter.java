/*
 * Feeds an ExpandableListView from a list of Army objects: each group is one army, with the army
 * id as its id, and its children are that army's GarrisonUnit entries. setGroups, setCity and
 * setMode only store values and do not call notifyDataSetChanged, so the caller does that after
 * them. Group and child rows are plain TextViews, reused when the recycled view is one.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.Army;
import com.branelia.kingdoms.BD.model.BuildingProperty;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.protocol.MapRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Armies as groups, each with its troops (name and count) as children. A group's line tells where
 * the army is: out, returning, or at home (with the city's id once a city is set).
 */
public class GroupAdapter extends BaseExpandableListAdapter {

	private final ExpandableListView listView;
	private final MapRegion model;
	private final BuildingProperty category;
	private int mode;
	private long stamp;
	private List<Army> groups = new ArrayList<Army>();
	private CampaignStage city;

	public GroupAdapter(ExpandableListView listView, MapRegion model, BuildingProperty category,
			int mode, long stamp) {
		this.listView = listView;
		this.model = model;
		this.category = category;
		this.mode = mode;
		this.stamp = stamp;
	}

	/**
	 * A null list becomes an empty one, so the count and lookups below never meet null. The given
	 * list is kept, not copied, so later changes to it by the caller show here.
	 */
	public void setGroups(List<Army> groups) {
		this.groups = groups != null ? groups : new ArrayList<Army>();
	}

	/**
	 * Only the at-home line reads the city; while it is null that line shows plain 驻守 with no id.
	 */
	public void setCity(CampaignStage city) {
		this.city = city;
	}

	public void setMode(int mode, long stamp) {
		this.mode = mode;
		this.stamp = stamp;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// An army whose units list is null counts as having no children, so getChild, which has no
		// null check, is never asked for its rows.
		List<GarrisonUnit> units = groups.get(groupPosition).getItems();
		return units == null ? 0 : units.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getItems().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// hasStableIds returns true, which holds only while each army id appears once among the
		// groups.
		return groups.get(groupPosition).getArmyId();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are just positions, so they stay stable only while a group keeps its units in
		// the same order.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/** Where the army is, as its group line says it. */
	String describe(Army army) {
		String where;
		// Outbound is checked before returning, so an army flagged as both reads 出征中. Example:
		// level 3, neither flag, city 12 gives "部队 Lv3  驻守城池#12".
		if (army.isOutbound()) {
			where = "出征中";
		} else if (army.isReturning()) {
			where = "返回中";
		} else {
			where = city != null ? "驻守城池#" + city.getCityId() : "驻守";
		}
		return "部队 Lv" + army.getLevel() + "  " + where;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// A recycled view that is not a TextView is dropped and a new one made, since the text
		// setter below needs a TextView.
		TextView view = convertView instanceof TextView ? (TextView) convertView : ViewUtil.createTextView();
		ViewUtil.setText(view, describe(groups.get(groupPosition)));
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : ViewUtil.createTextView();
		GarrisonUnit unit = (GarrisonUnit) getChild(groupPosition, childPosition);
		// The four leading spaces indent a unit under its army's line, e.g. "    name x120".
		ViewUtil.setText(view, "    " + unit.getTroopInfo().getName() + " x" + unit.getCount());
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Unit rows only display; they never report a selection.
		return false;
	}
}
