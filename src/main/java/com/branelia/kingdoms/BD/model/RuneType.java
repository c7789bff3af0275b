package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A kind of rune, as listed with icon, name and description.
 */
public class RuneType {
	private int id;
	private String name;
	private String iconUrl;
	private String desc;

	/**
	 * Columns in this order: id, name, iconUrl, desc.
	 */
	public static RuneType parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RuneType r = new RuneType();
		r.id = TextUtil.readInt(sb);
		r.name = TextUtil.readString(sb);
		r.iconUrl = TextUtil.readString(sb);
		r.desc = TextUtil.readString(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getDesc() {
		return desc;
	}
}
