/*
 * Builds a set of five character stats from one text record by reading five integers in turn and
 * storing each through its setter; the rest of the class only holds and returns those values.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class BaseStats {
	private int power;
	private int wisdom;
	private int charm;
	private int luck;
	private int agility;
	
	/**
	 * Each readInt call works on the same builder, so the order below fixes which number becomes
	 * which stat: power, wisdom, charm, luck, then agility.
	 */
	public static BaseStats parse(String info){
    	BaseStats baseStats = new BaseStats();
    	StringBuilder sb = new StringBuilder(info);
		baseStats.setPower(TextUtil.readInt(sb));
		baseStats.setWisdom(TextUtil.readInt(sb));
		baseStats.setCharm(TextUtil.readInt(sb));
		baseStats.setLuck(TextUtil.readInt(sb));
		baseStats.setAgility(TextUtil.readInt(sb));
		return baseStats;
	}
	
	public int getPower() {
		return power;
	}
	
	public void setPower(int power) {
		this.power = power;
	}
	
	public int getWisdom() {
		return wisdom;
	}
	
	public void setWisdom(int wisdom) {
		this.wisdom = wisdom;
	}
	
	public int getCharm() {
		return charm;
	}
	
	public void setCharm(int charm) {
		this.charm = charm;
	}
	
	public int getLuck() {
		return luck;
	}
	
	public void setLuck(int luck) {
		this.luck = luck;
	}
	
	public int getAgility() {
		return agility;
	}
	
	public void setAgility(int agility) {
		this.agility = agility;
	}
}
