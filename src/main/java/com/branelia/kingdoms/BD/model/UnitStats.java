/*
 * Holds one row of seventeen int stats for a campaign unit. parse is the only place the fields are
 * set: it reads every column in turn from one StringBuilder with TextUtil.readInt and writes the
 * private fields directly, and with no setters the getters return those values unchanged.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * The stats of a campaign unit; health is the key of its row.
 */
public class UnitStats {
	private int health;
	private int attack;
	private int defense;
	private int range;
	private int speed;
	private int capacity;
	private int duration;
	private int reach;
	private int weight;
	private int tier;
	private int level;
	private int bonus;
	private int rank;
	private int power;
	private int morale;
	private int cost;
	private int upkeep;

	/**
	 * Columns in this order: health, attack, defense, range, speed, capacity, duration, reach, weight, tier, level, bonus, rank, power, morale, cost, upkeep.
	 */
	public static UnitStats parse(String line) {
		// All seventeen reads share this builder, so each starts where the last stopped; a new
		// column must be read at its position in the line.
		StringBuilder sb = new StringBuilder(line);
		UnitStats r = new UnitStats();
		r.health = TextUtil.readInt(sb);
		r.attack = TextUtil.readInt(sb);
		r.defense = TextUtil.readInt(sb);
		r.range = TextUtil.readInt(sb);
		r.speed = TextUtil.readInt(sb);
		r.capacity = TextUtil.readInt(sb);
		r.duration = TextUtil.readInt(sb);
		r.reach = TextUtil.readInt(sb);
		r.weight = TextUtil.readInt(sb);
		r.tier = TextUtil.readInt(sb);
		r.level = TextUtil.readInt(sb);
		r.bonus = TextUtil.readInt(sb);
		r.rank = TextUtil.readInt(sb);
		r.power = TextUtil.readInt(sb);
		r.morale = TextUtil.readInt(sb);
		r.cost = TextUtil.readInt(sb);
		// Text after the upkeep column stays in the local builder and is dropped on return.
		r.upkeep = TextUtil.readInt(sb);
		return r;
	}

	public int getHealth() {
		return health;
	}

	public int getAttack() {
		return attack;
	}

	public int getDefense() {
		return defense;
	}

	public int getRange() {
		return range;
	}

	public int getSpeed() {
		return speed;
	}

	public int getCapacity() {
		return capacity;
	}

	public int getDuration() {
		return duration;
	}

	public int getReach() {
		return reach;
	}

	public int getWeight() {
		return weight;
	}

	public int getTier() {
		return tier;
	}

	public int getLevel() {
		return level;
	}

	public int getBonus() {
		return bonus;
	}

	public int getRank() {
		return rank;
	}

	public int getPower() {
		return power;
	}

	public int getMorale() {
		return morale;
	}

	public int getCost() {
		return cost;
	}

	public int getUpkeep() {
		return upkeep;
	}
}
