package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A campaign spoils row: the four values of Resources2 and a population.
 */
public class ResourceYield extends Resources2 {
	private int population;

	/**
	 * Columns in this order: food, wood, stone, gold, population.
	 */
	public static ResourceYield parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		ResourceYield r = new ResourceYield();
		r.setFood(TextUtil.readInt(sb));
		r.setWood(TextUtil.readInt(sb));
		r.setStone(TextUtil.readInt(sb));
		r.setGold(TextUtil.readInt(sb));
		r.population = TextUtil.readInt(sb);
		return r;
	}

	public int getPopulation() {
		return population;
	}
}
