/*
 * Holds one enhancement requirement row: the index, level and type that BattleUnit matches
 * against, plus the food, time and gold costs it reports.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class UnitLevelRequirement {
	
	private int index;
	
	private int level;
	
	private int type;
	
	private int food;
	
	private int time;
	
	private int gold;

	
	/**
	 * Reads six integers from one line in the order index, level, type, food, time, gold, so the
	 * columns of the source data must follow this order.
	 */
	public static UnitLevelRequirement parse(String str){
		StringBuilder buf = new StringBuilder(str);
		UnitLevelRequirement r = new UnitLevelRequirement();
		r.index = TextUtil.readInt(buf);
		r.level = TextUtil.readInt(buf);
		r.type = TextUtil.readInt(buf);
		r.food = TextUtil.readInt(buf);
		r.time = TextUtil.readInt(buf);
		r.gold = TextUtil.readInt(buf);
		return r;
	}

    /**
     * @return the index
     */
    public int getIndex() {
        return index;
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
	 * @return the food
	 */
	public int getFood() {
		return food;
	}

	/**
	 * @return the time
	 */
	public int getTime() {
		return time;
	}

	/**
	 * @return the gold
	 */
	public int getGold() {
		return gold;
	}
}
