/*
 * Holds one skill-effect row parsed from a text line as six integers. BattleUnit selects rows by
 * type and level and adds their amount, duration and radius into its effects.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class SkillEffect {
	
	private int id;
	
	private int level;
	
	private int type;
	
	private int amount;

	private int duration;
	
	private int radius;
	
	/**
	 * Fields are read in the fixed order id, level, type, amount, duration, radius; changing the
	 * order of the reads would shift every column.
	 */
	public static SkillEffect parse(String str){
		StringBuilder buf = new StringBuilder(str);
		SkillEffect se = new SkillEffect();
		se.id = TextUtil.readInt(buf);
		se.level = TextUtil.readInt(buf);
		se.type = TextUtil.readInt(buf);
		se.amount = TextUtil.readInt(buf);
		se.duration = TextUtil.readInt(buf);
		se.radius = TextUtil.readInt(buf);
		return se;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the level
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return the amount
	 */
	public int getAmount() {
		return amount;
	}

	/**
	 * @return the duration
	 */
	public int getDuration() {
		return duration;
	}

	/**
	 * @return the radius
	 */
	public int getRadius() {
		return radius;
	}

}
