/*
 * Reads hero_evolve_cost.csv into HeroStats rows grouped by strength and defense, ordered by
 * agility and intellect, and returns the rows of one group.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.HeroStats;

import java.util.List;

public class HeroEvolveCostTable extends LazyTable{

	@Override
	public Object parseLine(String record) {
		return HeroStats.parse(record);
	}

	@Override
	public String getFileName() {
		return "hero_evolve_cost.csv";
	}

	public List<HeroStats> getCostList(int sId, int sLv){
		// sId and sLv must be passed in the same order getGroupId feeds combineKey, strength then
		// defense, or the lookup lands on another group.
		return findRecords(combineKey(sId, sLv));
	}

	@Override
	public long getGroupId(Object record) {
		HeroStats info = (HeroStats) record;
		return combineKey(info.getStrength(), info.getDefense());
	}

	@Override
	public long getSortValue(Object record) {
		HeroStats info = (HeroStats) record;
		return combineKey(info.getAgility(), info.getIntellect());
	}
	
}
