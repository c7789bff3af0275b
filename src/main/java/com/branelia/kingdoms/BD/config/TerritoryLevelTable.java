package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.TerritoryLevel;

/**
 * Territory yields (stats_id, count, level, value), keyed by the three together.
 */
public class TerritoryLevelTable extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		TerritoryLevel t = (TerritoryLevel) obj;
		return key(t.getStatsId(), t.getCount(), t.getLevel());
	}

	@Override
	public Object parseLine(String line) {
		return TerritoryLevel.parse(line);
	}

	@Override
	public String getFileName() {
		return "territory_level.csv";
	}

	private static String key(int statsId, int count, int level) {
		return statsId + "," + count + "," + level;
	}

	/**
	 * Null when there is no row for the three.
	 */
	public TerritoryLevel find(int statsId, int count, int level) {
		return (TerritoryLevel) entries.get(key(statsId, count, level));
	}
}
