/*
 * Table of CombatStats rows grouped by id and sorted by level. It resolves display names by
 * looking up the hero quality table through CacheMgr.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.CombatStats;
import com.branelia.kingdoms.BD.model.Notice2;

import java.util.ArrayList;
import java.util.List;

public class HeroTypeTable extends ConfigTable {

	@Override
	public Object parseLine(String line) {
		return CombatStats.parse(line);
	}
	
	@Override
	public String getFileName() {
		return "hero_type.csv";
	}

	@Override
	public long getGroupId(Object obj) {
		return ((CombatStats)obj).getId();
	}

	@Override
	public long getSortValue(Object obj) {
		return ((CombatStats)obj).getLevel();
	}
	
	/**
	 * For each record that has a title, looks up the quality row keyed by the record's id and adds
	 * its colored title. Records whose lookup throws are skipped, so the list can be shorter than
	 * the titled records.
	 */
	public List<String> getTypeNames(){
		List<String> list = new ArrayList<String>();
		for(CombatStats co : (List<CombatStats>) records){
			if(!co.hasTitle()) continue;
			try {
				Notice2 notice = (Notice2)CacheMgr.heroQualityTable.getEntry(co.getId());
				list.add(TextUtil.colorText(notice.getTime(), notice.getTitle()));
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	/**
	 * Scans the group for type and returns the first row whose level equals index, or null if none
	 * does.
	 */
	public CombatStats findByTypeAndIndex(int type, int index){
		List<CombatStats> typeRecords = findRecords(type);
		for(CombatStats record : typeRecords){
			if(record.getLevel() == index){
				return record;
			}
		}
		return null;
	}

}
