/*
 * Holds one ranking row: rank id, score, level, current count and an active flag. The static parse
 * method builds it from a text record by reading five columns in turn from one shared
 * StringBuilder. The remaining methods are plain accessors.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * 族员排行
 */
public class GuildRank {

	/**
	 * 排行榜ID
	 */
	private int rankId;
	/**
	 * 积分
	 */
	private int score;
	/**
	 * 等级
	 */
	private int level;
	/**
	 * 现有人数
	 */
	private int count;

	/**
	 * Kept as a boolean, although the record stores it as an int column.
	 */
	private boolean active;

	/**
	 * Columns are read in order: rankId, score, level, count, then the active flag. Only a flag of
	 * 1 means active.
	 */
	public static GuildRank parse(String msg) {
		// All five reads share this builder, so each read picks up the column after the previous
		// one.
		StringBuilder sb = new StringBuilder(msg);
		GuildRank rank = new GuildRank();
		rank.setRankId(TextUtil.readInt(sb));
		rank.setScore(TextUtil.readInt(sb));
		rank.setLevel(TextUtil.readInt(sb));
		rank.setCount(TextUtil.readInt(sb));
		rank.setActive(1 == TextUtil.readInt(sb));
		return rank;
	}

	public int getRankId() {
		return rankId;
	}

	public void setRankId(int rankId) {
		this.rankId = rankId;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isActive() {
		return active;
	}
}
