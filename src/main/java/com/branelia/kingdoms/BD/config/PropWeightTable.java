/*
 * Caches weight rows keyed by their amount value and looks up a row's minimum by that key.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ItemDrop;

public class PropWeightTable extends CsvCache {
	
	/**
	 * Returns the min of the row stored under weightId, or 0 when no row has that key.
	 */
	public int loadFile(int weightId) {
		if (entries.containsKey(weightId)) {
			ItemDrop r = (ItemDrop) entries.get(weightId);
			return r.getMin();
		} else {
			return 0;
		}
	}
	
	@Override
	public Object toKey(Object r) {
		return ((ItemDrop)r).getAmount();
	}

	@Override
	public Object parseLine(String line) {
		return ItemDrop.parse(line);
	}
	
	@Override
	public String getFileName() {
		return "prop_weight.csv";
	}
}
