/*
 * Holds one template row, such as the hero template a hero ranking row looks up, parsed from a
 * delimited text record. Parse fills every field in column order from a single builder. Callers
 * then read the values through the getters. Setters exist for the identity, text, price, stack,
 * kind and tradable fields. The four hero limits are assigned directly inside parse and have no
 * setters.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

import java.io.Serializable;

/**
 * Serializable without an explicit serialVersionUID, so adding, removing or retyping a field
 * changes the default serialized form.
 */
public class ItemInfo2 implements Serializable{
	private int id;
	private String name;
	private String desc;
	private String iconUrl;
	private int quality;
	private int sellPrice;
	private int buyPrice;
	private String skillList;
	private String statText;
	private String useText;
	private String tip;
	private String source;
	private int maxStack;
	private byte kind;
	/**
	 * Kept as the raw byte from parse; isTradable is what turns it into a boolean.
	 */
	private byte tradable;
	private int maxValue;
	private int rankLimit;
	private int maxStamina;
	private int maxLevel;
	
	/**
	 * Fields are read in a fixed order that must match the source string.
	 */
	public static ItemInfo2 parse(String src){
		ItemInfo2 dst = new ItemInfo2();
		StringBuilder sb = new StringBuilder(src);
		// Id comes first and three text columns follow it. Moving any read changes which column
		// each later field receives.
		dst.setId(TextUtil.readInt(sb));
		dst.setName(TextUtil.readString(sb));
		dst.setDesc(TextUtil.readString(sb));
		dst.setIconUrl(TextUtil.readString(sb));
		dst.setQuality(TextUtil.readInt(sb));
		dst.setSellPrice(TextUtil.readInt(sb));
		// Sell price is read before buy price, and neither is checked for sign.
		dst.setBuyPrice(TextUtil.readInt(sb));
		dst.setSkillList(TextUtil.readString(sb));
		dst.setStatText(TextUtil.readString(sb));
		dst.setUseText(TextUtil.readString(sb));
		dst.setTip(TextUtil.readString(sb));
		dst.setSource(TextUtil.readString(sb));
		dst.setMaxStack(TextUtil.readInt(sb));
		// The fourteenth field is read and discarded so that kind and tradable come from the right
		// positions.
		TextUtil.readString(sb);
		// Kind and tradable are stored as bytes.
		dst.setKind(TextUtil.readByte(sb));
		dst.setTradable(TextUtil.readByte(sb));
		// The hero limits follow: max value, rank limit (0: no limit), max stamina, max level.
		dst.maxValue = TextUtil.readInt(sb);
		dst.rankLimit = TextUtil.readInt(sb);
		dst.maxStamina = TextUtil.readInt(sb);
		dst.maxLevel = TextUtil.readInt(sb);
		return dst;
	}

	public int getId() {
		return id;
	}
	
	public boolean isTradable(){
		// Only exactly 1 counts as tradable; any other byte means not tradable.
		return tradable==1;
	}

	public void setTradable(byte tradable) {
		this.tradable = tradable;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public void setQuality(int quality) {
		this.quality = quality;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setSellPrice(int sellPrice) {
		this.sellPrice = sellPrice;
	}

	public void setBuyPrice(int buyPrice) {
		this.buyPrice = buyPrice;
	}

	public void setSkillList(String skillList) {
		this.skillList = skillList;
	}

	public void setStatText(String statText) {
		this.statText = statText;
	}

	public void setMaxStack(int maxStack) {
		this.maxStack = maxStack;
	}

	public void setUseText(String useText) {
		this.useText = useText;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Hero ranking rows use this value as the key into the hero quality table.
	 */
	public int getQuality() {
		return quality;
	}

	public int getBuyPrice() {
		return buyPrice;
	}

	public String getSkillList() {
		return skillList;
	}

	public String getStatText() {
		return statText;
	}

	public String getUseText() {
		return useText;
	}

	public String getTip() {
		return tip;
	}

	public String getSource() {
		return source;
	}

	public int getMaxStack() {
		return maxStack;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public int getRankLimit() {
		return rankLimit;
	}

	public int getMaxStamina() {
		return maxStamina;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
