package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A production row of a city: the building config it applies to (id) and the percent of
 * production it dispatches.
 */
public class ProductionEntry {
	private int id;
	private int cityId;
	private int percent;

	/**
	 * Columns in this order: id, cityId, percent.
	 */
	public static ProductionEntry parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		ProductionEntry r = new ProductionEntry();
		r.id = TextUtil.readInt(sb);
		r.cityId = TextUtil.readInt(sb);
		r.percent = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getCityId() {
		return cityId;
	}

	public int getPercent() {
		return percent;
	}
}
