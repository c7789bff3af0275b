/*
 * Holds four growth settings parsed from a delimited text record. parse passes one StringBuilder
 * to TextUtil reads in a fixed field order and sets the fields through their setters.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class StatGrowth {
	private int growth;
	private int baseValue;
	private int bonusRate;
	private int levelCap;
	
	public static StatGrowth parse(String src){
		StatGrowth dst = new StatGrowth();
		StringBuilder sb = new StringBuilder(src);
		dst.setGrowth(TextUtil.readInt(sb));
		dst.setBaseValue(TextUtil.readInt(sb));
		dst.setBonusRate(TextUtil.readInt(sb));
		// Two string fields sit between the bonus rate and the level cap; they are read and
		// dropped so the cap comes from the right position.
		TextUtil.readString(sb);
		TextUtil.readString(sb);
		dst.setLevelCap(TextUtil.readInt(sb));
		return dst;
	}

	public int getLevelCap() {
		return levelCap;
	}

	public void setLevelCap(int levelCap) {
		this.levelCap = levelCap;
	}

	public int getBaseValue() {
		return baseValue;
	}

	public void setBaseValue(int baseValue) {
		this.baseValue = baseValue;
	}

	public int getGrowth() {
		return growth;
	}

	public void setGrowth(int growth) {
		this.growth = growth;
	}

	public int getBonusRate() {
		return bonusRate;
	}

	public void setBonusRate(int bonusRate) {
		this.bonusRate = bonusRate;
	}
	
}
