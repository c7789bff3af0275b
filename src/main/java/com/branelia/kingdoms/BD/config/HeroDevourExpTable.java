/*
 * Caches hero devour experience rows, parsed as coordinates, from a CSV file.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.Coordinate;

/**
 * Keyed by each record's column value.
 */
public class HeroDevourExpTable extends CsvCache{
	@Override
	public Object toKey(Object record) {
		// Rows that share a column value leave a single entry.
		return ((Coordinate)record).getColumn();
	}

	@Override
	public Object parseLine(String record) {
		return Coordinate.parse(record);
	}

	@Override
	public String getFileName() {
		return "hero_devour_exp.csv";
	}
	
}
