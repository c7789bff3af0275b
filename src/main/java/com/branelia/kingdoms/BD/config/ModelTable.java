package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ItemConfig;

/**
 * Unit and item models (name, rank, costs, slots, combat values, build time, upkeep), keyed by id.
 */
public class ModelTable extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		return ((ItemConfig) obj).getId();
	}

	@Override
	public Object parseLine(String line) {
		return ItemConfig.parse(line);
	}

	/**
	 * The model of this id, or null when there is none.
	 */
	public ItemConfig get(int id) {
		return (ItemConfig) entries.get(id);
	}

	@Override
	public String getFileName() {
		return "model.csv";
	}
}
