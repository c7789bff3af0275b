/*
 * Expandable-list adapter that shows enemy troop stacks in titled groups. Group rows show a
 * ListGroup's title, and child rows show one GarrisonUnit each: icon, name, count, effect name,
 * and a tag chosen by the group's priority. The adapter is also the click listener for every child
 * row. It finds the clicked unit through the holder stored in the row's tag, which each bind
 * refreshes, and opens a TroopDetailTip for that unit's template. The host given to setHost goes
 * to the icon binder and stays null until it is set.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.ListGroup;
import com.branelia.kingdoms.BD.ui.dialog.TroopDetailTip;
import com.branelia.kingdoms.BD.widget.CardBinder;

import java.util.List;

public class EnemyReviewAdapter extends BaseExpandableListAdapter implements OnClickListener{

	/**
	 * Backing data read by position. Every item in a group must be a GarrisonUnit, because
	 * getChildView casts children to that type.
	 */
	private List<ListGroup> groups;
	private CampaignStage host;

	public EnemyReviewAdapter(List<ListGroup> groups) {
		this.groups = groups;
	}

	public void setHost(CampaignStage host) {
		this.host = host;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getItems().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are only positions within the group, which is why hasStableIds reports false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		ListGroup group = (ListGroup)getGroup(groupPosition);
		
		final GarrisonUnit unit = (GarrisonUnit) getChild(groupPosition,
				childPosition);
		// Only a new row is inflated, and the holder and click listener are attached once here. A
		// recycled row keeps both, so only the data below is rebound.
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					R.layout.review_enemy_item);
			EnemyHolder view = new EnemyHolder();
			view.icon = (ImageView) convertView.findViewById(R.id.icon);
			view.name = (TextView) convertView.findViewById(R.id.name);
			view.count = (TextView) convertView.findViewById(R.id.count);
			view.desc = (TextView) convertView.findViewById(R.id.desc);
			view.sysTroop = convertView.findViewById(R.id.sysTroop);
			convertView.setTag(view);
			convertView.setOnClickListener(this);
		}

		EnemyHolder holder = (EnemyHolder) convertView.getTag();
		// The unit is rebound on every call, so a recycled row's click opens the unit it shows now
		// and not the one it was inflated for.
		holder.unit = unit;
		ItemTemplate item = unit.getTroopInfo();

		CardBinder.bindUnitStackWithScene(holder.icon, unit, null, host);

		ViewUtil.setText((View) holder.name, (Object) item.getName());
		ViewUtil.setText(holder.count, "#arm# × " + unit.getCount());
		ViewUtil.setText((View) holder.desc, (Object) item.getEffectName());
		// Priority 1 and 2 show the tag with different texts, and 3 hides it. Any other priority
		// leaves the tag as the recycled row last had it.
		if (1 == group.getPriority()) {
			ViewUtil.show(holder.sysTroop);
			ViewUtil.setText(holder.sysTroop, R.id.content, (Object) "BOSS");
		} else if (2 == group.getPriority()) {
			ViewUtil.show(holder.sysTroop);
			ViewUtil.setText(holder.sysTroop, R.id.content, (Object) "随机BOSS");
		} else if (3 == group.getPriority()) {
			ViewUtil.hide(holder.sysTroop);
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getItems().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					R.layout.extent_review_top);
		}
		
		// A null title leaves the header's earlier text in place on a recycled header view.
		if (null != getGroup(groupPosition)) {
			String title = ((ListGroup)getGroup(groupPosition)).getTitle();
			TextView topDesc = (TextView) convertView.findViewById(R.id.topDesc);
			if (null != topDesc && null != title) {
				ViewUtil.setText(topDesc, title);
			}
		}
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children report as not selectable, so the child click handling relies on the row's own
		// listener set at inflation.
		return false;
	}

	@Override
	public void onClick(View v) {
		// Only the inflated row root carries an EnemyHolder tag. The type check skips any other
		// view that reaches this listener.
		if (v instanceof ViewGroup) {
			EnemyHolder holder = (EnemyHolder)v.getTag();
			GarrisonUnit unit = holder.unit;
			new TroopDetailTip().showTroop(unit.getTroopInfo());
		}
	}

	class EnemyHolder {
		public ImageView icon;
		public TextView name;
		public TextView count;
		public TextView desc;
		public View sysTroop;
		public GarrisonUnit unit;
	}

}
