package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A gem that can be inlaid into a hero.
 */
public class GemConfig {
	private int id;

	/**
	 * Columns in this order: id.
	 */
	public static GemConfig parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		GemConfig r = new GemConfig();
		r.id = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}
}
