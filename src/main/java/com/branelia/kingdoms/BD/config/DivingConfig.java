/*
 * Tells a CsvCache how to read one CSV file: each line becomes an ItemEntry keyed by its id.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ItemEntry;

public class DivingConfig extends CsvCache {
	@Override
	public Object toKey(Object obj) {
		// Objects that are not ItemEntry throw ClassCastException here.
		return ((ItemEntry) obj).getId();
	}

	@Override
	public Object parseLine(String line) {
		return ItemEntry.parse(line);
	}

	@Override
	public String getFileName() {
		return "divining_config.csv";
	}
}
