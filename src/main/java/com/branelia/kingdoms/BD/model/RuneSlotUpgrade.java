package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A rune slot upgrade row with the two levels it applies from.
 */
public class RuneSlotUpgrade {
	private int id;
	private int levelA;
	private int levelB;

	/**
	 * Columns in this order: id, levelA, levelB.
	 */
	public static RuneSlotUpgrade parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RuneSlotUpgrade r = new RuneSlotUpgrade();
		r.id = TextUtil.readInt(sb);
		r.levelA = TextUtil.readInt(sb);
		r.levelB = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getLevelA() {
		return levelA;
	}

	public int getLevelB() {
		return levelB;
	}
}
