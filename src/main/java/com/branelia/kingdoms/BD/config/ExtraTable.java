package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RankedTitle;

/**
 * Extra texts of city grids (rank, score, title), keyed by rank.
 */
public class ExtraTable extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		return ((RankedTitle) obj).getRank();
	}

	@Override
	public Object parseLine(String line) {
		return RankedTitle.parse(line);
	}

	@Override
	public String getFileName() {
		return "extra.csv";
	}
}
