/*
 * Holds an id and name pair parsed from one string. parse reads the id as an int and then the name
 * from the same builder, so the id must come first in the text.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class NameInfo {
	private int id;
	private String name;

	/**
	 * Reads the id first, then the name.
	 */
	public static NameInfo parse(String base) {
		NameInfo info = new NameInfo();
		StringBuilder builder = new StringBuilder(base);
		info.setId(TextUtil.readInt(builder));
		info.setName(TextUtil.readString(builder));

		return info;
	}

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}
}
