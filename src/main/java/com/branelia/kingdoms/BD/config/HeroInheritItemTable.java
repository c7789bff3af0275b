/*
 * Reads hero_inherit_item.csv into SkillBonus rows keyed and grouped by each row's order, and
 * checks whether an order value appears.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.SkillBonus;

public class HeroInheritItemTable extends ConfigTable {

	@Override
	public Object toKey(Object record) {
		return ((SkillBonus)record).getOrder();
	}

	@Override
	public Object parseLine(String record) {
		return SkillBonus.parse(record);
	}

	@Override
	public String getFileName() {
		return "hero_inherit_item.csv";
	}

	public boolean contains(int id){
		// Scans every record and is true on the first row whose order equals id; with no rows it
		// is false.
		for (Object o : this.records) {
			SkillBonus sb = (SkillBonus) o;
			if(sb.getOrder() == id){
				return true;
			}
		}
		return false;
	}

	@Override
	public long getGroupId(Object record) {
		return ((SkillBonus)record).getOrder();
	}

	@Override
	public long getSortValue(Object record) {
		// A constant sort value gives all rows in a group the same rank.
		return 0;
	}
}
