package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * An arena reward reset: seconds from the start of the week, and the rank limit then.
 */
public class ArenaResetTime {
	private int time;
	private int rank;

	/**
	 * Columns in this order: time, rank.
	 */
	public static ArenaResetTime parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		ArenaResetTime r = new ArenaResetTime();
		r.time = TextUtil.readInt(sb);
		r.rank = TextUtil.readInt(sb);
		return r;
	}

	public int getTime() {
		return time;
	}

	public int getRank() {
		return rank;
	}
}
