/*
 * Caches war rank rows keyed by id, parsing each CSV line with WarRank.parse.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.WarRank;

public class WarRankTable extends CsvCache {

	@Override
	public Object toKey(Object r) {
		return ((WarRank)r).getId();
	}

	@Override
	public Object parseLine(String line) {
		return WarRank.parse(line);
	}

	@Override
	public String getFileName() {
		return "prop_warrank.csv";
	}

}
