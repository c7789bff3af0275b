package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.IntPair;

/**
 * Weight of each resource unit (weight id, weight).
 */
public class ResourceWeightTable extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		return ((IntPair) obj).getFirst();
	}

	@Override
	public Object parseLine(String line) {
		return IntPair.parse(line);
	}

	@Override
	public String getFileName() {
		return "resource_weight.csv";
	}

	/**
	 * 0 when the id has no row.
	 */
	public int getWeight(int weightId) {
		return entries.containsKey(weightId) ? ((IntPair) entries.get(weightId)).getSecond() : 0;
	}
}
