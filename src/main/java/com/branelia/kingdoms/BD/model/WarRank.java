package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A war rank row.
 */
public class WarRank {
	private int id;

	/**
	 * Columns in this order: id.
	 */
	public static WarRank parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		WarRank r = new WarRank();
		r.id = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}
}
