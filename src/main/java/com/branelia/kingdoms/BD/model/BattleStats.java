/*
 * Holds one battle's numeric results read from a text report. parse creates one StringBuilder and
 * passes it to every TextUtil call in turn, so the order of those calls fixes which report field
 * lands in which setter. The getters and setters only store and return the values.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class BattleStats {
	private int strength;
	private int rounds;
	private int attack;
	private int speed;
	private int morale;
	private int defense;
	private int luck;
	private int loss;
	private int wounded;
	
	/**
	 * Reads strength and rounds, skips two fields, then reads attack, speed, morale, defense and
	 * luck, and finally loss and wounded. Inserting, removing or reordering a call shifts every
	 * later value onto the wrong field.
	 */
	public static BattleStats parse(String report){
		StringBuilder sb=new StringBuilder(report);
		BattleStats bs=new BattleStats();
		bs.setStrength(TextUtil.readInt(sb));
		bs.setRounds(TextUtil.readInt(sb));
		
		// The two fields between rounds and attack are consumed but not kept; dropping these calls
		// would put those fields into attack and speed.
		TextUtil.skipField(sb);
		TextUtil.skipField(sb);
		
		bs.setAttack(TextUtil.readInt(sb));
		bs.setSpeed(TextUtil.readInt(sb));
		bs.setMorale(TextUtil.readInt(sb));
		bs.setDefense(TextUtil.readInt(sb));
		bs.setLuck(TextUtil.readInt(sb));
		
		bs.setLoss(TextUtil.readInt(sb));
		bs.setWounded(TextUtil.readInt(sb));
		
		return bs;
	}
	
	public int getStrength() {
		return strength;
	}
	public void setStrength(int strength) {
		this.strength = strength;
	}
	public int getSpeed() {
		return speed;
	}
	public void setSpeed(int speed) {
		this.speed = speed;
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
	public int getMorale() {
		return morale;
	}
	public void setMorale(int morale) {
		this.morale = morale;
	}
	public int getLoss() {
		return loss;
	}
	public void setLoss(int loss) {
		this.loss = loss;
	}
	public int getLuck() {
		return luck;
	}
	public void setLuck(int luck) {
		this.luck = luck;
	}

	public int getRounds() {
		return rounds;
	}

	public void setRounds(int rounds) {
		this.rounds = rounds;
	}

	public int getWounded() {
		return wounded;
	}

	public void setWounded(int wounded) {
		this.wounded = wounded;
	}
	
	
}
