/*
 * Holds five integer hero attributes parsed from one text row. Parse is the only place the fields
 * are set, since the class has no setters, and the getters only read them.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * Five hero attributes of one row.
 */
public class HeroAttributes {
	private int strength;
	private int agility;
	private int intellect;
	private int stamina;
	private int luck;

	/**
	 * Columns in this order: strength, agility, intellect, stamina, luck.
	 */
	public static HeroAttributes parse(String line) {
		// All five reads share this builder, so each call takes the next column. Reordering the
		// calls shifts each value into a different field.
		StringBuilder sb = new StringBuilder(line);
		HeroAttributes r = new HeroAttributes();
		r.strength = TextUtil.readInt(sb);
		r.agility = TextUtil.readInt(sb);
		r.intellect = TextUtil.readInt(sb);
		r.stamina = TextUtil.readInt(sb);
		r.luck = TextUtil.readInt(sb);
		return r;
	}

	public int getStrength() {
		return strength;
	}

	public int getAgility() {
		return agility;
	}

	public int getIntellect() {
		return intellect;
	}

	public int getStamina() {
		return stamina;
	}

	public int getLuck() {
		return luck;
	}
}
