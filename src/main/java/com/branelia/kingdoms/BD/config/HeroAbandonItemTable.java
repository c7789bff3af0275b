/*
 * Loads hero abandon items lazily from a CSV file, parsing each row as production stats.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ProductionStats;

/**
 * Grouped by each record's population value and ordered by its food value.
 */
public class HeroAbandonItemTable extends LazyTable{
	/**
	 * Public and not final, so getFileName returns whatever this field holds at the time it is
	 * called.
	 */
	public static String FILE_NAME = "hero_abandon_item_by_heroid.csv";

	@Override
	public Object parseLine(String record) {
		return ProductionStats.parse(record);
	}

	@Override
	public String getFileName() {
		return FILE_NAME;
	}

	@Override
	public long getGroupId(Object record) {
		return ((ProductionStats)record).getPopulation();
	}

	@Override
	public long getSortValue(Object record) {
		return ((ProductionStats)record).getFood();
	}
}
