package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * The hero promotion settings: one row of min level, min ability, min rank, base value, max
 * promotion and rate (percent). A later row replaces the values of an earlier one.
 */
public class GrowthTable extends CsvCache {

	private int minLevel;
	private int minAbility;
	private int minRank;
	private int baseValue;
	private int maxPromotion;
	private int rate;

	@Override
	public Object toKey(Object record) {
		return "growth";
	}

	@Override
	public Object parseLine(String line) {
		StringBuilder sb = new StringBuilder(line);
		minLevel = TextUtil.readInt(sb);
		minAbility = TextUtil.readInt(sb);
		minRank = TextUtil.readInt(sb);
		baseValue = TextUtil.readInt(sb);
		maxPromotion = TextUtil.readInt(sb);
		rate = TextUtil.readInt(sb);
		return line;
	}

	@Override
	public String getFileName() {
		return "growth.csv";
	}

	public int getMinLevel() {
		return minLevel;
	}

	public int getMinAbility() {
		return minAbility;
	}

	public int getMinRank() {
		return minRank;
	}

	public int getBaseValue() {
		return baseValue;
	}

	public int getMaxPromotion() {
		return maxPromotion;
	}

	public int getRate() {
		return rate;
	}
}
