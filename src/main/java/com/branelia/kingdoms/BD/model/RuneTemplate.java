package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A rune as drawn in a hero's rune slots.
 */
public class RuneTemplate {
	private int id;
	private String icon;

	/**
	 * Columns in this order: id, icon.
	 */
	public static RuneTemplate parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RuneTemplate r = new RuneTemplate();
		r.id = TextUtil.readInt(sb);
		r.icon = TextUtil.readString(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public String getIcon() {
		return icon;
	}
}
