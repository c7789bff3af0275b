package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * Arena reward band for ranks minRank..maxRank; duration is in seconds.
 */
public class ArenaReward {
	private int minRank;
	private int maxRank;
	private int duration;

	/**
	 * Columns in this order: minRank, maxRank, duration.
	 */
	public static ArenaReward parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		ArenaReward r = new ArenaReward();
		r.minRank = TextUtil.readInt(sb);
		r.maxRank = TextUtil.readInt(sb);
		r.duration = TextUtil.readInt(sb);
		return r;
	}

	public int getMinRank() {
		return minRank;
	}

	public int getMaxRank() {
		return maxRank;
	}

	public int getDuration() {
		return duration;
	}
}
