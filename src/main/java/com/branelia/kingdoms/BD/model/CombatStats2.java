/*
 * Turns one delimited string into a set of combat stats by reading values off a shared
 * StringBuilder in a fixed sequence through TextUtil, then exposes them through getters. Parse is
 * the only caller of the private dodge, crit and accuracy setters, while attack, defense, hp,
 * speed and morale can also be changed afterwards through public setters.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class CombatStats2 {
	private int attack;
	private int defense;
	private int hp;
	private int speed;
	private int dodge;
	private int crit;
	private int accuracy;
	private int morale;
	
	/**
	 * Seven ints come first. The two string reads only skip fields and must stay so that morale is
	 * read from the right position.
	 */
	public static CombatStats2 parse(String info){
		CombatStats2 combatStats = new CombatStats2();
		StringBuilder sb = new StringBuilder(info);
		// Each read takes its value from the front of the builder, so the calls must stay in this
		// order; swapping two reads would silently exchange those stats.
		combatStats.setAttack(TextUtil.readInt(sb));
		combatStats.setDefense(TextUtil.readInt(sb));
		combatStats.setHp(TextUtil.readInt(sb));
		combatStats.setSpeed(TextUtil.readInt(sb));
		combatStats.setDodge(TextUtil.readInt(sb));
		combatStats.setCrit(TextUtil.readInt(sb));
		combatStats.setAccuracy(TextUtil.readInt(sb));
		TextUtil.readString(sb);
		TextUtil.readString(sb);
		// Morale is the tenth value in the string: seven ints, then two skipped strings, then this
		// one.
		combatStats.setMorale(TextUtil.readInt(sb));
		return combatStats;
	}
	
	/**
	 * Dodge, crit and accuracy can be set only by parse.
	 */
	private void setDodge(int dodge) {
		this.dodge = dodge;
	}
	
	private void setCrit(int crit) {
		this.crit = crit;
	}
	
	private void setAccuracy(int accuracy) {
		this.accuracy = accuracy;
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
	
	public int getHp() {
		return hp;
	}
	
	public void setHp(int hp) {
		this.hp = hp;
	}
	
	public int getSpeed() {
		return speed;
	}
	
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	
	public int getDodge() {
		return dodge;
	}
	
	public void setMorale(int morale) {
		this.morale = morale;
	}
	
	public int getCrit() {
		return crit;
	}
	
	public int getAccuracy() {
		return accuracy;
	}
	
	public int getMorale() {
		return morale;
	}
}
