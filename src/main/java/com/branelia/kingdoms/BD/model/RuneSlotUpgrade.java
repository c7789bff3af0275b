package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A rune slot upgrade row for one pay type (id): the levels it covers (levelA to levelB, both
 * inclusive) and the price (value).
 */
public class RuneSlotUpgrade {
	private int id;
	private int levelA;
	private int levelB;
	private int value;

	/**
	 * Columns in this order: id, levelA, levelB, value.
	 */
	public static RuneSlotUpgrade parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RuneSlotUpgrade r = new RuneSlotUpgrade();
		r.id = TextUtil.readInt(sb);
		r.levelA = TextUtil.readInt(sb);
		r.levelB = TextUtil.readInt(sb);
		r.value = TextUtil.readInt(sb);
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

	public int getValue() {
		return value;
	}
}
