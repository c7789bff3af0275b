/*
 * Holds four integer combat stats: attack, defense, agility and health. parse fills a new instance
 * from one resource string; the getters and setters only read and write the fields.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class Attributes {

	private int attack;
	
	private int defense;
	
	private int agility;
	
	private int health;

	/**
	 * Four values are read in order: attack, defense, agility, health. Reordering the setters
	 * changes which value lands in which field.
	 */
	public static Attributes parse(String attrStr){
		// All four readInt calls share this one buffer, so each read follows on from the previous
		// one, rather than each read starting over from the raw string.
		StringBuilder buf = new StringBuilder(attrStr);
		Attributes rst = new Attributes();
		rst.setAttack(TextUtil.readInt(buf));
		rst.setDefense(TextUtil.readInt(buf));
		rst.setAgility(TextUtil.readInt(buf));
		rst.setHealth(TextUtil.readInt(buf));
		return rst;
	}
	
	public int getAttack() {
		return attack;
	}

	public void setAttack(int attack) {
		this.attack = attack;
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

	public int getHealth() {
		return health;
	}

	public void setHealth(int health) {
		this.health = health;
	}
}
