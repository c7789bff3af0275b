package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.IntPair;

/**
 * Price factor of each attribute code (code, price).
 */
public class AttrFactorTable extends CsvCache {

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
		return "attr_factor.csv";
	}

	/**
	 * 0 when the code has no row.
	 */
	public int getPrice(int code) {
		return entries.containsKey(code) ? ((IntPair) entries.get(code)).getSecond() : 0;
	}
}
