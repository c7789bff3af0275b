/*
 * Holds one resource entry read from a delimited text record through TextUtil. Apart from parsing,
 * it has only plain getters and setters.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ResourceRecord {
	private int rank;
	private int count;
	private int cost;
	private int value;
	private String title;
	private String desc;
	private String icon;
	private String image;
	private int level;
	private String name;
	private String tip;
	private boolean enabled;

	/**
	 * Columns are consumed in order: rank, count, cost, value, title, enabled flag, desc, icon,
	 * image, level, name, tip. Inserting or removing a read shifts every later field.
	 */
	public static ResourceRecord parse(String source) {
		StringBuilder builder = new StringBuilder(source);
		ResourceRecord data = new ResourceRecord();
		data.setRank(TextUtil.readInt(builder));
		data.setCount(TextUtil.readInt(builder));
		data.setCost(TextUtil.readInt(builder));
		data.setValue(TextUtil.readInt(builder));
		data.setTitle(TextUtil.readString(builder));
		// The flag is true only for exactly 1; 0, 2 or -1 all give false.
		data.setEnabled(1 == TextUtil.readInt(builder));
		data.setDesc(TextUtil.readString(builder));
		data.setIcon(TextUtil.readString(builder));
		data.setImage(TextUtil.readString(builder));
		data.setLevel(TextUtil.readInt(builder));
		data.setName(TextUtil.readString(builder));
		data.setTip(TextUtil.readString(builder));
		return data;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getIcon() {
		return icon;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getImage() {
		return image;
	}

	public String getTip() {
		return tip;
	}
}
