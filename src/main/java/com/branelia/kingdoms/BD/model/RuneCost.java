package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * What one level of a rune skill costs: count of item itemId.
 */
public class RuneCost {
	private int id;
	private int level;
	private int itemId;
	private int count;

	/**
	 * Columns in this order: id, level, itemId, count.
	 */
	public static RuneCost parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RuneCost r = new RuneCost();
		r.id = TextUtil.readInt(sb);
		r.level = TextUtil.readInt(sb);
		r.itemId = TextUtil.readInt(sb);
		r.count = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public int getItemId() {
		return itemId;
	}

	public int getCount() {
		return count;
	}
}
