/*
 * Renders GarrisonUnit rows in the review_enemy_item layout, each with a troop card, name, count
 * and effect name, and opens a TroopDetailTip when a row is tapped. The Officer or CampaignStage
 * set through the setters picks the card binding and the tip variant, and the Officer wins when
 * both are set. The same setter supplies armyList, the TroopEntry list that decides whether a
 * row's type badge appears. The ArmyGroup from setCacheSource goes to every card and tip. The
 * setters trigger no redraw themselves.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.TroopEntry;
import com.branelia.kingdoms.BD.protocol.ArmyGroup;
import com.branelia.kingdoms.BD.ui.dialog.TroopDetailTip;
import com.branelia.kingdoms.BD.widget.CardBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 敌军列表Cell渲染器
 */
public class EnemyArmyListAdapter extends BaseListAdapter implements View.OnClickListener {

	private CampaignStage cityArmy;
	private Officer guildArmy;
	private ArmyGroup armyCache;
	private List<TroopEntry> armyList = new ArrayList<TroopEntry>();

	@Override
	public int getLayoutId() {
		return R.layout.review_enemy_item;
	}

	@Override
	public void bindView(View view, Object o, int position) {
		// Reads the unit from the holder rather than from o, so getView must store holder.item
		// before calling here.
		ViewHolder holder = (ViewHolder) view.getTag();
		GarrisonUnit item = holder.item;
		ItemTemplate troopInfo = item.getTroopInfo();
		
		if(guildArmy != null)
			CardBinder.bindUnitStackWithBuilding(holder.icon, item , armyCache, guildArmy);
		else if(cityArmy != null)
			CardBinder.bindUnitStackWithScene(holder.icon, item , armyCache, cityArmy);
		else
			CardBinder.bindUnitStack(holder.icon, item, armyCache);
		
		ViewUtil.setText((View) holder.nameView, (Object) troopInfo.getName());
		// A count of 12 shows as "× 12".
		ViewUtil.setText((View) holder.countView, (Object) ("× " + item.getCount()));
		ViewUtil.setText((View) holder.descView, (Object) troopInfo.getEffectName());
		// The badge shows only when hasType finds this troop in armyList, and it uses the troop's
		// getSoundName value as its image. Otherwise it is hidden, so a recycled row drops an old
		// badge.
		if (TroopEntry.hasType(this.armyList, troopInfo)) {
			ViewUtil.show(holder.armType);
			ViewUtil.setImage(holder.armType, (Object) troopInfo.getSoundName());
		} else {
			ViewUtil.hide(holder.armType);
		}
	}
	
	/**
	 * armyList follows whichever of the two setters ran last, while binding and clicks still check
	 * guildArmy before cityArmy. Passing null empties the current armyList in place.
	 */
	public void setGuildArmy(Officer guildArmy) {
		this.guildArmy = guildArmy;
		if(guildArmy != null)
			armyList = guildArmy.toSkillList();
		else
			armyList.clear();
	}
	
	public void setCityArmy(CampaignStage cityArmy) {
		this.cityArmy = cityArmy;
		if(cityArmy != null)
			armyList = cityArmy.getSlotDetails();
		else
			armyList.clear();
	}

	public void setCacheSource(ArmyGroup armyCache) {
		this.armyCache = armyCache;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GarrisonUnit item = (GarrisonUnit) getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					getLayoutId());
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			holder.descView = (TextView) convertView.findViewById(R.id.desc);
			holder.armType = convertView
					.findViewById(R.id.armType);
			convertView.setTag(holder);
			// The listener is attached once per inflated view. onClick reads the holder's current
			// item, so a recycled row needs no new listener.
			convertView.setOnClickListener(this);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.item = item;
		bindView(convertView, getItem(position), position);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		if (v instanceof ViewGroup) {
			ViewHolder holder = (ViewHolder) v.getTag();
			GarrisonUnit item = holder.item;
			if(guildArmy != null)
				new TroopDetailTip().showFief(item.getTroopInfo(), this.armyCache, guildArmy, null);
			else if(cityArmy != null)
				new TroopDetailTip().showHero(item.getTroopInfo(), this.armyCache, cityArmy, null);
			else
				new TroopDetailTip().showFormation(item.getTroopInfo(), this.armyCache);
		}
	}

	class ViewHolder {
		public ImageView icon;
		public TextView nameView;
		public TextView countView;
		public TextView descView;
		public GarrisonUnit item;
		public View armType;
	}
}
