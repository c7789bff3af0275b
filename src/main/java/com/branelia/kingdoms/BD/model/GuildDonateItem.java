/*
 * Holds one guild effect definition, parsed from a delimited text record. GuildSkillLevel and
 * GuildDetail read it through getters. Its count is the id that skills are matched on, its cost is
 * the skill's base count, and a positive valueA marks a skill as having a value.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class GuildDonateItem {

	/**
	 * 道具ID
	 */
	private int typeId;

	/**
	 * 名称
	 */
	private String title;

	/**
	 * 总的升级花费点数
	 */
	private int cost;

	/**
	 * 总级数
	 */
	private int count;

	/**
	 * budgetA
	 */
	private int valueA;

	/**
	 * budgetB
	 */
	private int valueB;
	
	/**
	 * budgetC
	 */
	private int valueC;

	/**
	 * 能否捐献
	 */
	private int enabledFlag;

	/**
	 * 等级
	 */
	private int rank;

	/**
	 * 排序
	 */
	private int sortOrder;
	/**
	 * 额外参数
	 */
	private int extra;

	/**
	 * 描述
	 */
	private String desc;
	/**
	 * ICON
	 */
	private String icon;

	/**
	 * 提示
	 */
	private String tip;

	/**
	 * All reads share one builder, so this order is the record layout: type id, title, cost,
	 * count, the three values, enabled flag, rank, sort order, extra, then description, icon and
	 * tip. Adding a field means changing the record and this order together.
	 */
	public static GuildDonateItem parse(String msg) {
		GuildDonateItem item = new GuildDonateItem();
		StringBuilder builder = new StringBuilder(msg);
		item.setTypeId(TextUtil.readInt(builder));
		item.setTitle(TextUtil.readString(builder));
		item.setCost(TextUtil.readInt(builder));
		item.setCount(TextUtil.readInt(builder));
		item.setValueA(TextUtil.readInt(builder));
		item.setValueB(TextUtil.readInt(builder));
		item.setValueC(TextUtil.readInt(builder));
		item.setEnabledFlag(TextUtil.readInt(builder));
		item.setRank(TextUtil.readInt(builder));
		item.setSortOrder(TextUtil.readInt(builder));
		item.setExtra(TextUtil.readInt(builder));
		item.setDesc(TextUtil.readString(builder));
		item.setIcon(TextUtil.readString(builder));
		item.setTip(TextUtil.readString(builder));
		return item;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getCost() {
		return cost;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getCount() {
		return count;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setValueA(int valueA) {
		this.valueA = valueA;
	}

	public int getValueA() {
		return valueA;
	}

	public void setValueB(int valueB) {
		this.valueB = valueB;
	}

	public int getValueB() {
		return valueB;
	}
	
	public void setValueC(int valueC) {
		this.valueC = valueC;
	}

	public int getValueC() {
		return valueC;
	}

	public void setEnabledFlag(int enabledFlag) {
		this.enabledFlag = enabledFlag;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setExtra(int extra) {
		this.extra = extra;
	}

	public String getDesc() {
		return desc;
	}

	public String getIcon() {
		return icon;
	}

	/**
	 * Passes only the index to Item2, as DonateLevelInfo does; no field of this item is used.
	 */
	public String describeIndex(int idx) {
		return Item2.getAttrIcon(idx);
	}

	public String getTip() {
		return tip;
	}

	/**
	 * Only a flag of exactly 1 enables donation; 0 or any other value disables it.
	 */
	public boolean isEnabled() {
		return enabledFlag == 1;
	}
}
