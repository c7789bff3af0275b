package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A hero refresh (recruit) row of one recruit type (id) with the key it is ordered by, the price
 * of one recruit (cost), of ten at once (cost10), and the batch size.
 */
public class HeroRefreshEntry {
	private int id;
	private int sortKey;
	private int cost;
	private int cost10;
	private int batch;

	/**
	 * Columns in this order: id, sortKey, cost, cost10, batch.
	 */
	public static HeroRefreshEntry parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		HeroRefreshEntry r = new HeroRefreshEntry();
		r.id = TextUtil.readInt(sb);
		r.sortKey = TextUtil.readInt(sb);
		r.cost = TextUtil.readInt(sb);
		r.cost10 = TextUtil.readInt(sb);
		r.batch = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getSortKey() {
		return sortKey;
	}

	public int getCost() {
		return cost;
	}

	public int getCost10() {
		return cost10;
	}

	public int getBatch() {
		return batch;
	}
}
