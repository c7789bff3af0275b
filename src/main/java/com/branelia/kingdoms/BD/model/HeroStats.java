/*
 * Holds five hero attributes that parse reads from a text message into a new instance through its
 * setters; the setters also let other code change any stat afterwards.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class HeroStats {

	/**
	 * Each stat is 0 until parse or its setter assigns it.
	 */
	private int strength;
	private int defense;
	private int agility;
	private int intellect;
	private int luck;

	/**
	 * Reads five ints in the order strength, defense, agility, intellect, luck. Moving or adding a
	 * read anywhere but the end shifts every later stat.
	 */
	public static HeroStats parse(String msg) {
		HeroStats stats = new HeroStats();
		// The message is copied into one StringBuilder, and that same builder goes to every
		// readInt call, so each stat comes from the next read in turn.
		StringBuilder sb = new StringBuilder(msg);
		stats.setStrength(TextUtil.readInt(sb));
		stats.setDefense(TextUtil.readInt(sb));
		stats.setAgility(TextUtil.readInt(sb));
		stats.setIntellect(TextUtil.readInt(sb));
		stats.setLuck(TextUtil.readInt(sb));
		return stats;
	}

	public int getStrength() {
		return strength;
	}

	public void setStrength(int strength) {
		this.strength = strength;
	}

	public int getDefense() {
		return defense;
	}

	public void setDefense(int defense) {
		this.defense = defense;
	}

	public int getAgility() {
		return agility;
	}

	public void setAgility(int agility) {
		this.agility = agility;
	}

	public int getIntellect() {
		return intellect;
	}

	public void setIntellect(int intellect) {
		this.intellect = intellect;
	}

	public int getLuck() {
		return luck;
	}

	public void setLuck(int luck) {
		this.luck = luck;
	}

}
