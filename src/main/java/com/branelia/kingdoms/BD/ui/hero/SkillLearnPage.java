/*
 * Lists the skills a hero can still learn from a given skill book. Each activate rebuilds the
 * list. It takes the skills of the book's type and drops those the hero already has, the disabled
 * ones and those whose rune costs the bag cannot cover. The rest are sorted by id.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.RuneCost;
import com.branelia.kingdoms.BD.protocol.ResDataType;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroSkillAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择要学习的技能
 * 
 */
public class SkillLearnPage extends ListPage {

	private Officer hero;
	private ArmyReport skillBook;

	@Override
	protected void init() {
	}
	
	/**
	 * A skill counts as learned when one of the hero's units with a positive value has a config
	 * with the same cost value; units at zero or below are skipped.
	 */
	private boolean hasLearnedSkill(ItemConfig config) {
		for (ArmyReport report : hero.getUnits()) {
			if (report.getValue() <= 0) continue;
			ItemConfig c = report.getItemConfig();
			if (c != null && c.getCost() == config.getCost()) {
				return true;
			}
		}
		return false;
	}
	
	private List<ItemConfig> buildLearnableSkills() {
		List<ItemConfig> skills = CacheMgr.modelTable.getByType(skillBook.getTypeId());
		List<ItemConfig> learnableSkills = new ArrayList<ItemConfig>();
		for(ItemConfig skill : skills) {
			if (!hasLearnedSkill(skill)
					&& skill.isEnabled() && canLearn(skill)) {
				learnableSkills.add(skill);
			}
		}
		Collections.sort(learnableSkills, new Comparator<ItemConfig>() {
			public int compare(ItemConfig a, ItemConfig b) {
				// Ascending id, e.g. ids 12, 5, 9 become 5, 9, 12.
				return a.getId() - b.getId();
			}
		});
		return learnableSkills;
	}
	
	@Override
	protected BaseListAdapter createListAdapter() {
		return new HeroSkillAdapter(hero, skillBook);
	}

	/**
	 * Stores the hero and book before open(), so anything open() triggers reads them.
	 */
	public void setData(Officer hero, ArmyReport skillBook) {
		this.hero = hero;
		this.skillBook = skillBook;
		open();
		updateEmptyState();
	}
	
	/**
	 * Adds every rune cost record for the skill to one Item2 bundle and reports the skill
	 * learnable only when that bundle lists no shortages; a null skill is never learnable.
	 */
	public boolean canLearn(ItemConfig skill) {
		if (skill != null) {
			List<RuneCost> runes = CacheMgr.heroSkillUpgradeTable.findRecords(skill.getId());
			Item2 costs = new Item2();
			for (RuneCost rune : runes) {
				costs.add(ResDataType.RES_DATA_TYPE_ITEM.getCode(), rune.getItemId(), rune.getCount());
			}
			return costs.getShortages().isEmpty();
		}
		return false;
	}

	@Override
	protected View createRoot() {
		return rootView;
	}
	
	@Override
	public void activate() {
		adapter.clear();
		// Rebuilt on every activation, so bag changes made while away show up.
		adapter.setItems(buildLearnableSkills());
		adapter.notifyDataSetChanged();
		super.activate();
	}

	@Override
	protected void prepare() {
		super.onInit("学习技能");
	}

	@Override
	protected void release() {
		game.removeFromScreen(rootView);
	}

	@Override
	protected String getEmptyDesc() {
		return "您还没有任何技能书可供修习";
	}
	
}
