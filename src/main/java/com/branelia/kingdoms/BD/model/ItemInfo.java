/*
 * Builds item records from delimited text through parse and exposes the id, name, icon and
 * description through getters.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ItemInfo {
	private int itemId;
	private String name;
	private String icon;
	private String description;
	private int price;
	private int stock;
	private int rank;

	/**
	 * Reads seven fields in sequence from one shared buffer, so the call order fixes the layout
	 * the text must follow: id, name, icon, description, price, stock, rank.
	 */
	public static ItemInfo parse(String text) {
		StringBuilder content = new StringBuilder(text);
		ItemInfo info = new ItemInfo();
		info.itemId = TextUtil.readInt(content);
		info.name = TextUtil.readString(content);
		info.icon = TextUtil.readString(content);
		info.description = TextUtil.readString(content);
		info.price = TextUtil.readInt(content);
		info.stock = TextUtil.readInt(content);
		info.rank = TextUtil.readInt(content);
		return info;
	}

	public String getDescription() {
		return this.description;
	}

	public String getIcon() {
		return this.icon;
	}

	public int getItemId() {
		return this.itemId;
	}

	public String getName() {
		return this.name;
	}
}
