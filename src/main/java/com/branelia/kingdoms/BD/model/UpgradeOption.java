package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * An upgrade choice of one type for stones of levels minLevel..maxLevel (both inclusive),
 * worth value.
 */
public class UpgradeOption {
	private int type;
	private int minLevel;
	private int maxLevel;
	private int value;

	/**
	 * Columns in this order: type, minLevel, maxLevel, value.
	 */
	public static UpgradeOption parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		UpgradeOption r = new UpgradeOption();
		r.type = TextUtil.readInt(sb);
		r.minLevel = TextUtil.readInt(sb);
		r.maxLevel = TextUtil.readInt(sb);
		r.value = TextUtil.readInt(sb);
		return r;
	}

	public int getType() {
		return type;
	}

	public int getMinLevel() {
		return minLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public int getValue() {
		return value;
	}
}
