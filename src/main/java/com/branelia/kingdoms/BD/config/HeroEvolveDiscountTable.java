/*
 * Reads evolve discount ranges from a CSV file and maps an evolve count to a price ratio. Each
 * row's height and width bound the range, and its depth is the ratio.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GridSize;

public class HeroEvolveDiscountTable extends ConfigTable{

	@Override
	public Object parseLine(String record) {
		return GridSize.parse(record);
	}

	@Override
	public String getFileName() {
		return "hero_evolve_discount.csv";
	}
	
	/**
	 * Returns the depth of the first record with height <= times <= width, or 100 when no range
	 * matches.
	 */
	public int getPriceRatio(int times){
		GridSize foundObj = null;
		// Scans records in stored order, so with overlapping ranges the first one wins. Times 3
		// against rows 1..5 and 3..8 returns the first row's depth.
		for (Object o : this.records) {
			GridSize info = (GridSize) o;
			if(times >= info.getHeight() && times <= info.getWidth()){
				foundObj = info;
				break;
			}
		}
		return foundObj == null ? 100 : foundObj.getDepth();
	}

	/**
	 * Grouped by range start and sorted by range end.
	 */
	@Override
	public long getGroupId(Object record) {
		return ((GridSize)record).getHeight();
	}

	@Override
	public long getSortValue(Object record) {
		return ((GridSize)record).getWidth();
	}
}
