package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.IntPair;

/**
 * Rate in percent for each height (height, rate).
 */
public class RateTable extends CsvCache {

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
		return "rate.csv";
	}

	/**
	 * 0 when the height has no row.
	 */
	public int getRate(int height) {
		return entries.containsKey(height) ? ((IntPair) entries.get(height)).getSecond() : 0;
	}
}
