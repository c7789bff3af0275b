/*
 * Holds one item table row parsed from a delimited string. parse fills the fields by reading the
 * text in sequence through TextUtil, and getKey exposes the level as the row's lookup key.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ItemInfo3 {
	private int level;
	private int count;
	private int rank;
	private String name;
	private String description;
	private String icon;
	private int price;

	/**
	 * Field order: level, count, rank, three skipped strings, name, description, icon, price. The
	 * skipped reads must stay, or the later fields shift.
	 */
	public static ItemInfo3 parse(String base) {
		// All reads share this one builder, so each read starts where the previous one stopped.
		// Reordering the calls would put values into the wrong fields.
		StringBuilder builder = new StringBuilder(base);

		ItemInfo3 info = new ItemInfo3();
		info.setLevel(TextUtil.readInt(builder));
		info.setCount(TextUtil.readInt(builder));
		info.setRank(TextUtil.readInt(builder));
		TextUtil.readString(builder);
		TextUtil.readString(builder);
		TextUtil.readString(builder);
		info.setName(TextUtil.readString(builder));
		info.setDescription(TextUtil.readString(builder));
		info.setIcon(TextUtil.readString(builder));
		info.setPrice(TextUtil.readInt(builder));

		return info;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIcon() {
		return icon;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	/** The table key: the first column. */
	public int getKey() {
		// Key and level are the same value, so setLevel also changes the row's key.
		return level;
	}
}
