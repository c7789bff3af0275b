/*
 * Maps building_buy_cost.csv lines to SlotInfo records, grouped by slot index and ordered by width
 * within a group.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.SlotInfo;

public class BuildingBuyCostTable extends LazyTable{

	@Override
	public Object parseLine(String line) {
		return SlotInfo.parse(line);
	}

	@Override
	public String getFileName() {
		return "building_buy_cost.csv";
	}

	@Override
	public long getGroupId(Object value) {
		return ((SlotInfo)value).getIndex();
	}

	@Override
	public long getSortValue(Object value) {
		return ((SlotInfo)value).getWidth();
	}

}
