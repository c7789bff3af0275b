package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * The yield of a territory of one hero type (stats id) and count at one level.
 */
public class TerritoryLevel {
	private int statsId;
	private int count;
	private int level;
	private int value;

	/**
	 * Columns in this order: stats_id, count, level, value.
	 */
	public static TerritoryLevel parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		TerritoryLevel r = new TerritoryLevel();
		r.statsId = TextUtil.readInt(sb);
		r.count = TextUtil.readInt(sb);
		r.level = TextUtil.readInt(sb);
		r.value = TextUtil.readInt(sb);
		return r;
	}

	public int getStatsId() {
		return statsId;
	}

	public int getCount() {
		return count;
	}

	public int getLevel() {
		return level;
	}

	public int getValue() {
		return value;
	}
}
