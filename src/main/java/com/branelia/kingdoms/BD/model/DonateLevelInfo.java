/*
 * Holds one level row of a donation upgrade table. parse builds it from a delimited text record,
 * and callers then read it through getters. GuildSkillLevel matches these rows by score and
 * compares their cost against requirement points.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class DonateLevelInfo {

	/**
	 * 等级
	 */
	private int tier;

	/**
	 * 花费点数
	 */
	private int cost;

	/**
	 * 捐献点数
	 */
	private int score;

	/**
	 * 类型
	 */
	private int type;

	/**
	 * 奖励
	 */
	private int reward;

	/**
	 * 升级花费
	 */
	private int limit;

	/**
	 * 加成属性
	 */
	private int bonus;

	/**
	 * 描述
	 */
	private String description;

	/**
	 * 名称
	 */
	private String title;

	/**
	 * All reads share one builder, so the call order is the record layout: tier, score, type,
	 * reward, cost, limit, bonus, then title and description. This differs from the order the
	 * fields are declared in. Reordering either the calls or the record shifts every field after
	 * the change.
	 */
	public static DonateLevelInfo parse(String msg) {
		DonateLevelInfo level = new DonateLevelInfo();
		StringBuilder builder = new StringBuilder(msg);
		level.setTier(TextUtil.readInt(builder));
		level.setScore(TextUtil.readInt(builder));
		level.setType(TextUtil.readInt(builder));
		level.setReward(TextUtil.readInt(builder));
		level.setCost(TextUtil.readInt(builder));
		level.setLimit(TextUtil.readInt(builder));
		level.setBonus(TextUtil.readInt(builder));
		level.setTitle(TextUtil.readString(builder));
		level.setDescription(TextUtil.readString(builder));

		return level;
	}

	public int getTier() {
		return tier;
	}

	public void setTier(int tier) {
		this.tier = tier;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getReward() {
		return reward;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCost() {
		return cost;
	}

	public void setReward(int reward) {
		this.reward = reward;
	}

	public int getLimit() {
		return limit;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public int getBonus() {
		return bonus;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public String getTitle() {
		return title;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Uses none of this level's data and only passes the index on to Item2.
	 */
	public String describeIndex(int idx) {
		return Item2.getAttrIcon(idx);
	}

	/**
	 * A row counts as main only when type is exactly 1. Any other value, including the default 0
	 * of an unset row, gives false.
	 */
	public boolean isMain() {
		return this.type == 1;
	}

}
