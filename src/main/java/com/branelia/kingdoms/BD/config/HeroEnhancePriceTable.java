/*
 * Reads hero_enhance_price_v2.csv into BuildingInfo rows grouped by the pair of power and level
 * and ordered by type id, and lists the rows for one star and type.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.BuildingInfo;

import java.util.ArrayList;
import java.util.List;

public class HeroEnhancePriceTable extends ConfigTable{

	@Override
	public Object parseLine(String record) {
		return BuildingInfo.parse(record);
	}

	@Override
	public String getFileName() {
		return "hero_enhance_price_v2.csv";
	}
	
	public List<BuildingInfo> getPricesByLevel(int star, int type){
		List<BuildingInfo> list = new ArrayList<BuildingInfo>();
		// A linear scan in record order that matches star against getPower() and type against
		// getLevel(); a pair with no rows gives an empty list, never null.
		for (int i = 0; i < this.records.size(); i++) {
			BuildingInfo info = (BuildingInfo) this.records.get(i);
			if(info.getPower() == star && info.getLevel() == type){
				list.add(info);
			}
		}
		return list;
	}

	@Override
	public long getGroupId(Object record) {
		// The group joins power and level with combineKey, the same pair getPricesByLevel filters
		// on.
		return combineKey(((BuildingInfo)record).getPower(), ((BuildingInfo)record).getLevel());
	}

	@Override
	public long getSortValue(Object record) {
		return ((BuildingInfo)record).getTypeId();
	}
}
