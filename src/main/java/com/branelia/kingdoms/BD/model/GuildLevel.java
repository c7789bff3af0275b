package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * What a guild level allows: members and experience up to that level.
 */
public class GuildLevel {
	private int key;
	private int levelLimit;
	private int maxMembers;
	private int maxExp;

	/**
	 * Columns in this order: key, levelLimit, maxMembers, maxExp.
	 */
	public static GuildLevel parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		GuildLevel r = new GuildLevel();
		r.key = TextUtil.readInt(sb);
		r.levelLimit = TextUtil.readInt(sb);
		r.maxMembers = TextUtil.readInt(sb);
		r.maxExp = TextUtil.readInt(sb);
		return r;
	}

	public int getKey() {
		return key;
	}

	public int getLevelLimit() {
		return levelLimit;
	}

	public int getMaxMembers() {
		return maxMembers;
	}

	public int getMaxExp() {
		return maxExp;
	}
}
