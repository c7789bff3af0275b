/*
 * Holds an id, name and title parsed from one text row. Parse fills the fields through the
 * setters, and callers can overwrite them later the same way.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class PlayerInfo {
	private int id;
	private String name;
	private String title;

	/**
	 * Reads id, then name, then title, in that order from one builder.
	 */
	public static PlayerInfo parse(String base) {
		PlayerInfo info = new PlayerInfo();
		StringBuilder builder = new StringBuilder(base);
		// The reads share one builder, so the int column must come before the two strings.
		info.setId(TextUtil.readInt(builder));
		info.setName(TextUtil.readString(builder));
		info.setTitle(TextUtil.readString(builder));

		return info;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
