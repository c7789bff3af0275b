package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A battle level row: its value and display name.
 */
public class BattleLevel {
	private int id;
	private int value;
	private String name;

	/**
	 * Columns in this order: id, value, name.
	 */
	public static BattleLevel parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		BattleLevel r = new BattleLevel();
		r.id = TextUtil.readInt(sb);
		r.value = TextUtil.readInt(sb);
		r.name = TextUtil.readString(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}
}
