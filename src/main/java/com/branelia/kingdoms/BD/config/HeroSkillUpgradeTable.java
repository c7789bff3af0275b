/*
 * Lazily loaded table of RuneCost rows from hero_skill_upgrade.csv, grouped by id and ordered
 * within each group by level.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RuneCost;

public class HeroSkillUpgradeTable extends LazyTable {

	@Override
	public Object parseLine(String line) {
		return RuneCost.parse(line);
	}

	@Override
	public String getFileName() {
		return "hero_skill_upgrade.csv";
	}
	
	@Override
	public long getGroupId(Object obj) {
		return ((RuneCost)obj).getId();
	}
	
	@Override
	public long getSortValue(Object obj) {
		return ((RuneCost)obj).getLevel();
	}

}
