/*
 * Holds one unit row read from text: parse wraps the line in a StringBuilder, TextUtil reads five
 * ints and then a string from it, and the setters store them in that order; the getters hand back
 * speed, type, count, cost and code.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class UnitInfo {
	private int count;
	private int type;
	private int speed;
	private int max;
	private int cost;
	private String code;
	/**
	 * Reads five ints, then a string, in this order. Each read consumes from the builder, so
	 * reordering the calls would shift every field.
	 */
	public static UnitInfo parse(String info){
		StringBuilder sb = new StringBuilder(info);
		// Fields hold Java defaults, 0 and null, until each setter below runs.
		UnitInfo units = new UnitInfo();
		units.setCount(TextUtil.readInt(sb));
		units.setType(TextUtil.readInt(sb));
		units.setSpeed(TextUtil.readInt(sb));
		units.setMax(TextUtil.readInt(sb));
		units.setCost(TextUtil.readInt(sb));
		units.setCode(TextUtil.readString(sb));
		return units;
	}
	
	public int getSpeed() {
		return speed;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	
	public int getType() {
		return type;
	}
	
	public void setMax(int max) {
		this.max = max;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public int getCount() {
		return count;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public int getCost() {
		return cost;
	}
	
	public void setCost(int cost) {
		this.cost = cost;
	}
	
	public String getCode() {
		return code;
	}	
}
