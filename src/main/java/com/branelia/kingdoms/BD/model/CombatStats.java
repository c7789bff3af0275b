package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A hero type at one star level (id is the type, level the star): its growth and bonus values,
 * what inheriting, devouring and promoting it give and cost, and the limits of that star. A
 * title marks the rows whose type is named in lists.
 */
public class CombatStats {
	private int id;
	private int level;
	private String title;
	private int base;
	private int rate;
	private int baseBonus;
	private int matchBonus;
	private int amountPercent;
	private int levelPercent;
	private int exploitCost;
	private int currencyCost;
	private int successBonus;
	private int failBonus;
	private int successRate;
	private int maxExp;
	private int requiredLevel;
	private int skillLevelCap;
	private int minPercent;
	private int maxPercent;
	private int minRank;
	private int maxRank;
	private int requiredRank;
	private int minTier;
	private int minLevel;
	private int promoteGain;
	private int failLoss;
	private int advanceFlag;

	/**
	 * Columns in this order: id, level, title, base, rate, baseBonus, matchBonus, amountPercent, levelPercent, exploitCost, currencyCost, successBonus, failBonus, successRate, maxExp, requiredLevel, skillLevelCap, minPercent, maxPercent, minRank, maxRank, requiredRank, minTier, minLevel, promoteGain, failLoss, advanceFlag.
	 */
	public static CombatStats parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		CombatStats r = new CombatStats();
		r.id = TextUtil.readInt(sb);
		r.level = TextUtil.readInt(sb);
		r.title = TextUtil.readString(sb);
		r.base = TextUtil.readInt(sb);
		r.rate = TextUtil.readInt(sb);
		r.baseBonus = TextUtil.readInt(sb);
		r.matchBonus = TextUtil.readInt(sb);
		r.amountPercent = TextUtil.readInt(sb);
		r.levelPercent = TextUtil.readInt(sb);
		r.exploitCost = TextUtil.readInt(sb);
		r.currencyCost = TextUtil.readInt(sb);
		r.successBonus = TextUtil.readInt(sb);
		r.failBonus = TextUtil.readInt(sb);
		r.successRate = TextUtil.readInt(sb);
		r.maxExp = TextUtil.readInt(sb);
		r.requiredLevel = TextUtil.readInt(sb);
		r.skillLevelCap = TextUtil.readInt(sb);
		r.minPercent = TextUtil.readInt(sb);
		r.maxPercent = TextUtil.readInt(sb);
		r.minRank = TextUtil.readInt(sb);
		r.maxRank = TextUtil.readInt(sb);
		r.requiredRank = TextUtil.readInt(sb);
		r.minTier = TextUtil.readInt(sb);
		r.minLevel = TextUtil.readInt(sb);
		r.promoteGain = TextUtil.readInt(sb);
		r.failLoss = TextUtil.readInt(sb);
		r.advanceFlag = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public int getBase() {
		return base;
	}

	public int getRate() {
		return rate;
	}

	public int getBaseBonus() {
		return baseBonus;
	}

	public int getMatchBonus() {
		return matchBonus;
	}

	public int getAmountPercent() {
		return amountPercent;
	}

	public int getLevelPercent() {
		return levelPercent;
	}

	public int getExploitCost() {
		return exploitCost;
	}

	public int getCurrencyCost() {
		return currencyCost;
	}

	public int getSuccessBonus() {
		return successBonus;
	}

	public int getFailBonus() {
		return failBonus;
	}

	public int getSuccessRate() {
		return successRate;
	}

	public int getMaxExp() {
		return maxExp;
	}

	public int getRequiredLevel() {
		return requiredLevel;
	}

	public int getSkillLevelCap() {
		return skillLevelCap;
	}

	public int getMinPercent() {
		return minPercent;
	}

	public int getMaxPercent() {
		return maxPercent;
	}

	public int getMinRank() {
		return minRank;
	}

	public int getMaxRank() {
		return maxRank;
	}

	public int getRequiredRank() {
		return requiredRank;
	}

	public int getMinTier() {
		return minTier;
	}

	public int getMinLevel() {
		return minLevel;
	}

	public int getPromoteGain() {
		return promoteGain;
	}

	public int getFailLoss() {
		return failLoss;
	}

	public boolean hasTitle() {
		return !TextUtil.isEmpty(title);
	}

	/** Whether this star can be promoted further (advanceFlag set). */
	public boolean canAdvance() {
		return advanceFlag != 0;
	}
}
