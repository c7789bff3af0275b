/*
 * Shows the details of a CampaignStage using the detail layout from HeroDetailPage3. setGeneral
 * stores the stage and opens the page. The overridden hooks then give the base class the stage's
 * slot details, units and rewards, and bindExtra fills the experience and stamina bars. The list
 * getters fall back to empty lists while no stage is set, but the click listener and useSmallBars
 * read the field directly, so setGeneral has to succeed before the page is shown.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.model.StatGrowth;
import com.branelia.kingdoms.BD.model.TroopEntry;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.CityArmyActionHandler;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.R;

import java.util.ArrayList;
import java.util.List;

public class HeroDetailPage2 extends HeroDetailPage3 {
	private CampaignStage general;

	@Override
	public View.OnClickListener getClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				game.openCampaignStage(general);
			}
			
		};
	}
	
	@Override
	protected boolean useSmallBars() {
		return general.isFree();
	}
	
	@Override
	protected BaseListAdapter createListAdapter() {
		CityArmyActionHandler handler = new CityArmyActionHandler(general);
		handler.addItems(getSkillEntries());
		return handler;
	}

	@Override
	protected OwnedTerritory getDetailModel() {
		return general;
	}

	/**
	 * A null stage only raises an alert and returns without opening, so any stage set earlier
	 * stays in the field.
	 */
	public void setGeneral(CampaignStage general) {
		if (general == null) {
			game.alert("您查看的将领不存在!");
			return;
		}
		this.general = general;
		open();
	}
	
	@Override
	protected int getLevel() {
		return general == null ? 0 : general.getRank();
	}
	
	@Override
	protected void bindExtra() {
		if (general != null) {
			// The growth entry is looked up by template id, quality and rank. If the table has no
			// entry, the experience bar and its text keep whatever they showed before. For
			// example, capacity 40 against a bonus rate of 100 draws the bar at 40 of 100 and
			// writes "40/100".
			StatGrowth growth = CacheMgr.heroLevelupExpTable.getExpEntry(general.getTemplate().getId(), general.getQuality(), general.getRank());
			if (growth != null) {
				expBar.set(general.getCapacity(), growth.getBonusRate());
				ViewUtil.setText(expDesc, TextUtil.colorText(general.getCapacity() + "/" + growth.getBonusRate(), R.color.k7_color1));
			}
			
			// The stamina bar always runs, independent of the growth lookup, comparing getMaxSlots
			// with the template's maximum stamina.
			staminaBar.set(general.getMaxSlots(), general.getTemplate().getMaxStamina());
			ViewUtil.setText(staminaDesc, TextUtil.colorText(general.getMaxSlots() + "/" + general.getTemplate().getMaxStamina(), R.color.k7_color1));
		}
	}

	@Override
	public List<? extends TroopEntry> getArmprops() {
		List<TroopEntry> troopEntries = new ArrayList<TroopEntry>();
		// A new empty list is built on each call and returned only when no stage is set.
		return general != null ? general.getSlotDetails() : troopEntries;
	}

	@Override
	public List<ArmyReport> getSkillEntries() {
		List<ArmyReport> monsters = new ArrayList<ArmyReport>();
		return general != null ? general.getUnits() : monsters;
	}

	@Override
	public List<Reward> getRuneSlotsData() {
		List<Reward> stores = new ArrayList<Reward>();
		return general != null ? general.getRewards() : stores;
	}
}
