/*
 * Builds an item entry from one delimited text record: kind, icon name, width, height and tooltip,
 * read in that fixed order from a single StringBuilder. The kind also serves as the table key
 * through getId.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ItemEntry {

	private int kind;
	
	private String iconName;
	
	private int width;
	
	private int height;
	
	private String tooltip;
	
	/**
	 * Each TextUtil call reads the next field from the same builder, so this order must match the
	 * record's columns; a non-numeric kind, width or height makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public static ItemEntry parse(String data) {
		ItemEntry entry = new ItemEntry();
		StringBuilder sbs = new StringBuilder(data);
		entry.setKind(Integer.valueOf(TextUtil.readString(sbs)));
		entry.setIconName(TextUtil.readString(sbs));
		entry.setWidth(Integer.valueOf(TextUtil.readString(sbs)));
		entry.setHeight(Integer.valueOf(TextUtil.readString(sbs)));
		entry.setTooltip(TextUtil.readString(sbs));
		return entry;
	}
	
	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/** The table key: the first column. */
	public int getId() {
		return kind;
	}
}
