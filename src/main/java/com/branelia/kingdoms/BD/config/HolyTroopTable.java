/*
 * Lazily loaded table of StatBlock2 rows grouped by attack power, with a sort value combined from
 * capacity and defense power.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.StatBlock2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HolyTroopTable extends LazyTable {

	@Override
	public Object parseLine(String line) {
		return StatBlock2.parse(line);
	}

	@Override
	public String getFileName() {
		return "holy_troop.csv";
	}
	
	/**
	 * Sorts the group returned by findRecords in place, highest capacity first; capacities 10, 30
	 * and 20 come back as 30, 20, 10.
	 */
	public List<StatBlock2> loadFile(int id){
		List<StatBlock2> list = findRecords(id);
		Collections.sort(list, new Comparator(){

			public int compare(Object o1, Object o2) {
				return compareByCapacity((StatBlock2)o1, (StatBlock2)o2);
			}
			
			private int compareByCapacity(StatBlock2 sb1, StatBlock2 sb2){
				return sb2.getCapacity() - sb1.getCapacity();
			}
		});
		return list;
	}
	
	@Override
	public long getGroupId(Object obj) {
		return ((StatBlock2)obj).getAttackPower();
	}
	
	@Override
	public long getSortValue(Object obj) {
		return combineKey(((StatBlock2)obj).getCapacity(),((StatBlock2)obj).getDefensePower());
	}

}
