/*
 * Reads hero_levelup_exp.csv into StatGrowth rows grouped by level cap and base value and ordered
 * by growth, and looks up one entry or a whole group.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.StatGrowth;

import java.util.List;

public class HeroLevelupExpTable extends LazyTable{

	public StatGrowth getExpEntry(int type, int star, int level){
		// type and star rebuild the group key in the same order getGroupId builds it, and level is
		// matched against each row's sort value, its growth.
		return (StatGrowth) this.findRecord(combineKey(type, star), level);
	}

	@Override
	public Object parseLine(String record) {
		return StatGrowth.parse(record);
	}

	@Override
	public String getFileName() {
		return "hero_levelup_exp.csv";
	}
	
	public List<StatGrowth> getExpList(int type, int star){
		return this.findRecords(combineKey(type, star));
	}

	@Override
	public long getGroupId(Object record) {
		return combineKey(((StatGrowth)record).getLevelCap(), ((StatGrowth)record).getBaseValue());
	}

	@Override
	public long getSortValue(Object record) {
		return ((StatGrowth)record).getGrowth();
	}
	
}
