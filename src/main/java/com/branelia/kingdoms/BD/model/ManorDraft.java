package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A manor draft row and the group it belongs to.
 */
public class ManorDraft {
	private int id;
	private int group;

	/**
	 * Columns in this order: id, group.
	 */
	public static ManorDraft parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		ManorDraft r = new ManorDraft();
		r.id = TextUtil.readInt(sb);
		r.group = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getGroup() {
		return group;
	}
}
