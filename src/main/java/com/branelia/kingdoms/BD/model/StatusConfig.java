package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A status setting keyed by rank, type and level; timed statuses count down.
 */
public class StatusConfig {
	private int rank;
	private int type;
	private int level;
	private int timedFlag;

	/**
	 * Columns in this order: rank, type, level, timedFlag.
	 */
	public static StatusConfig parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		StatusConfig r = new StatusConfig();
		r.rank = TextUtil.readInt(sb);
		r.type = TextUtil.readInt(sb);
		r.level = TextUtil.readInt(sb);
		r.timedFlag = TextUtil.readInt(sb);
		return r;
	}

	public int getRank() {
		return rank;
	}

	public int getType() {
		return type;
	}

	public int getLevel() {
		return level;
	}

	public boolean isTimed() {
		return timedFlag != 0;
	}
}
