package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A hero refresh row with the key it is ordered by.
 */
public class HeroRefreshEntry {
	private int id;
	private int sortKey;

	/**
	 * Columns in this order: id, sortKey.
	 */
	public static HeroRefreshEntry parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		HeroRefreshEntry r = new HeroRefreshEntry();
		r.id = TextUtil.readInt(sb);
		r.sortKey = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getSortKey() {
		return sortKey;
	}
}
