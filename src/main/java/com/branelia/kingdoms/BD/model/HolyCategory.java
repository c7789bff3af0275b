package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A category of holy sites.
 */
public class HolyCategory {
	private int id;
	private String name;

	/**
	 * Columns in this order: id, name.
	 */
	public static HolyCategory parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		HolyCategory r = new HolyCategory();
		r.id = TextUtil.readInt(sb);
		r.name = TextUtil.readString(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
