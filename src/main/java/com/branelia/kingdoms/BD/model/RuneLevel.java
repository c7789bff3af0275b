package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * The look of a rune slot at one capacity level.
 */
public class RuneLevel {
	private int level;
	private String icon;

	/**
	 * Columns in this order: level, icon.
	 */
	public static RuneLevel parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RuneLevel r = new RuneLevel();
		r.level = TextUtil.readInt(sb);
		r.icon = TextUtil.readString(sb);
		return r;
	}

	public int getLevel() {
		return level;
	}

	public String getIcon() {
		return icon;
	}
}
