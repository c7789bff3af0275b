package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * The prices of recruiting heroes: one recruit (cost), ten at once (cost10), and the
 * batch size.
 */
public class RecruitConfig {
	private int type;
	private int cost;
	private int cost10;
	private int batch;

	/**
	 * Columns in this order: type, cost, cost10, batch.
	 */
	public static RecruitConfig parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RecruitConfig r = new RecruitConfig();
		r.type = TextUtil.readInt(sb);
		r.cost = TextUtil.readInt(sb);
		r.cost10 = TextUtil.readInt(sb);
		r.batch = TextUtil.readInt(sb);
		return r;
	}

	public int getType() {
		return type;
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
