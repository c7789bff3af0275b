package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A discount band of the guild shop: scores from minRange to maxRange (both inclusive)
 * show in color with label.
 */
public class GuildShopDiscount {
	private int minRange;
	private int maxRange;
	private String color;
	private String label;

	/**
	 * Columns in this order: minRange, maxRange, color, label.
	 */
	public static GuildShopDiscount parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		GuildShopDiscount r = new GuildShopDiscount();
		r.minRange = TextUtil.readInt(sb);
		r.maxRange = TextUtil.readInt(sb);
		r.color = TextUtil.readString(sb);
		r.label = TextUtil.readString(sb);
		return r;
	}

	public int getMinRange() {
		return minRange;
	}

	public int getMaxRange() {
		return maxRange;
	}

	public String getColor() {
		return color;
	}

	public String getLabel() {
		return label;
	}
}
