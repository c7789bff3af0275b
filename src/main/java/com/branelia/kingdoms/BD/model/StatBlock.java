/*
 * Builds a stat block from a delimited text record of five integers (rank, count, level, power,
 * bonus), read in that order from one StringBuilder, and exposes them through plain getters and
 * setters.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class StatBlock {

	private int rank;
	
	private int count;
	
	private int level;
	
	private int power;
	
	private int bonus;
	
	/**
	 * Each readInt call takes the next field from the same builder, so the setter order must match
	 * the record's column order.
	 */
	public static StatBlock parse(String data) {
		StringBuilder sbs = new StringBuilder(data);
		StatBlock block = new StatBlock();
		block.setRank(TextUtil.readInt(sbs));
		block.setCount(TextUtil.readInt(sbs));
		block.setLevel(TextUtil.readInt(sbs));
		block.setPower(TextUtil.readInt(sbs));
		block.setBonus(TextUtil.readInt(sbs));
		return block;
	}
	
	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getBonus() {
		return bonus;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}
}
