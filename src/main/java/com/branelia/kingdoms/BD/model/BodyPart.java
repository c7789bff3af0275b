package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * The config of a city building: its cost, the effect it gives and its highest level.
 */
public class BodyPart {
	private int id;
	private int cost;
	private int effectTypeId;
	private int maxLevel;

	/**
	 * Columns in this order: id, cost, effectTypeId, maxLevel.
	 */
	public static BodyPart parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		BodyPart r = new BodyPart();
		r.id = TextUtil.readInt(sb);
		r.cost = TextUtil.readInt(sb);
		r.effectTypeId = TextUtil.readInt(sb);
		r.maxLevel = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getCost() {
		return cost;
	}

	public int getEffectTypeId() {
		return effectTypeId;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
