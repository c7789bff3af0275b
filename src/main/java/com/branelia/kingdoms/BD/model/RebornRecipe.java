package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A hero reborn recipe: the item it yields, its name, icon and quality.
 */
public class RebornRecipe {
	private int id;
	private int sortValue;
	private int itemId;
	private String name;
	private String icon;
	private int quality;

	/**
	 * Columns in this order: id, sortValue, itemId, name, icon, quality.
	 */
	public static RebornRecipe parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RebornRecipe r = new RebornRecipe();
		r.id = TextUtil.readInt(sb);
		r.sortValue = TextUtil.readInt(sb);
		r.itemId = TextUtil.readInt(sb);
		r.name = TextUtil.readString(sb);
		r.icon = TextUtil.readString(sb);
		r.quality = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getSortValue() {
		return sortValue;
	}

	public int getItemId() {
		return itemId;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public int getQuality() {
		return quality;
	}
}
