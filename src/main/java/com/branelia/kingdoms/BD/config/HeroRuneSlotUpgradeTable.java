/*
 * Table of RuneSlotUpgrade rows grouped by id and sorted by a key combined from level B and level
 * A. canUpgrade relies on loadFile's scan over all records.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RuneSlotUpgrade;

import java.util.ArrayList;
import java.util.List;

public class HeroRuneSlotUpgradeTable extends ConfigTable{
	public static String fileName = "hero_rune_slot_upgrade.csv";
	
	
	/**
	 * Collects, in record order, every row where either level is above the given level; for level
	 * 5, a row with levels 3 and 7 is kept and a row with levels 5 and 5 is dropped.
	 */
	public List<RuneSlotUpgrade> loadFile(int level) {
		List<RuneSlotUpgrade> list = new ArrayList<RuneSlotUpgrade>();
		RuneSlotUpgrade temp = null;
		for(int i=0;i<records.size();i++){
			temp = (RuneSlotUpgrade)records.get(i);
			
			if(temp.getLevelA() > level || temp.getLevelB() > level){
				list.add(temp);
			}
		}
		return list;
	}

	@Override
	public Object parseLine(String line) {
		return RuneSlotUpgrade.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public long getGroupId(Object obj) {
		return ((RuneSlotUpgrade)obj).getId();
	}

	@Override
	public long getSortValue(Object obj) {
			return combineKey(
					((RuneSlotUpgrade) obj).getLevelB(),
					((RuneSlotUpgrade) obj).getLevelA());
	}
	
	/**
	 * True when at least one row has a level above enduranceLevel, that is, when loadFile returns
	 * a non-empty list.
	 */
	public boolean canUpgrade(int enduranceLevel) {
		List<RuneSlotUpgrade> slots = loadFile(enduranceLevel);
		return slots.size() > 0;
	}
}
