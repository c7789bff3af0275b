/*
 * Reads building_effect.csv as Vector3 records, grouped by X and sorted by Y within a group, with
 * Z as the value. getEffectOfType finds the value for a given Y within a group. getCount and
 * getCapacity are fixed-type lookups built on getEffectOfType, and getSoulCounts combines them.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.model.BuildingLevel;
import com.branelia.kingdoms.BD.model.Vector3;

import java.util.List;

public class BuildingEffectTable extends LazyTable {
	public int getCount(int groupLevel) {
		int effectPop = getEffectOfType(101, groupLevel);
		return effectPop;
	}
	
	public int getCapacity(int groupLevel){
		int effectCapacity = getEffectOfType(59, groupLevel);
		return effectCapacity;
	}
	
	/**
	 * Takes the first record in the group whose Y equals type. For example, records (5,59,300) and
	 * (5,101,80) give 300 for type 59 in group 5. A missing group or type gives 0.
	 */
	public int getEffectOfType(int type, int groupLevel) {
		int effect = 0;
		List<Vector3> infos = findRecords(groupLevel);
		for (Vector3 info : infos) {
			if (info.getY() == type) {
				effect = info.getZ();
				break;
			}
		} 
		return effect;
	}
	
	@Override
	public Object parseLine(String line) {
		return Vector3.parse(line);
	}

	@Override
	public String getFileName() {
		return "building_effect.csv";
	}

	@Override
	public long getGroupId(Object value) {
		return ((Vector3)value).getX();
	}

	@Override
	public long getSortValue(Object value) {
		return ((Vector3)value).getY();
	}
	
	
	/**
	 * The result is [max population for the city level, soul capacity for the building key (read
	 * from this table)], in that order.
	 */
	public int[] getSoulCounts(BuildingLevel cai) {
		int maxPop = getCount(CityState.cityInfo
				.getLevel());
		int soulCapacity = getCapacity(cai.getKey());
		// Uses CityState.cityInfo, so city info must be loaded before this is called.
		int[] priceKey = new int[]{maxPop, soulCapacity};
		return priceKey;
	}
}
