package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * Nine production counters parsed from one text message.
 */
public class ProductionStats {

	private int population;
	private int iron;
	private int grain;
	private int troops;
	private int gold;
	private int stone;
	private int morale;
	private int wood;
	private int food;

	/**
	 * Reads nine ints in this fixed order: population, iron, grain, troops, gold, stone, morale,
	 * wood, food. This sequence is the message layout, so moving or inserting a read shifts every
	 * later value into the wrong field. An added field must be read at the matching position.
	 */
	public static ProductionStats parse(String msg) {
		ProductionStats stats = new ProductionStats();
		StringBuilder sb = new StringBuilder(msg);
		stats.setPopulation(TextUtil.readInt(sb));
		stats.setIron(TextUtil.readInt(sb));
		stats.setGrain(TextUtil.readInt(sb));
		stats.setTroops(TextUtil.readInt(sb));
		stats.setGold(TextUtil.readInt(sb));
		stats.setStone(TextUtil.readInt(sb));
		stats.setMorale(TextUtil.readInt(sb));
		stats.setWood(TextUtil.readInt(sb));
		stats.setFood(TextUtil.readInt(sb));
		return stats;
	}

	/**
	 * @return the morale
	 */
	public int getMorale() {
		return morale;
	}

	/**
	 * @param morale
	 *            the morale to set
	 */
	public void setMorale(int morale) {
		this.morale = morale;
	}

	/**
	 * @return the grain
	 */
	public int getGrain() {
		return grain;
	}

	/**
	 * @param grain
	 *            the grain to set
	 */
	public void setGrain(int grain) {
		this.grain = grain;
	}

	/**
	 * @return the population
	 */
	public int getPopulation() {
		return population;
	}

	/**
	 * @param population
	 *            the population to set
	 */
	public void setPopulation(int population) {
		this.population = population;
	}

	/**
	 * @return the troops
	 */
	public int getTroops() {
		return troops;
	}

	/**
	 * @param troops
	 *            the troops to set
	 */
	public void setTroops(int troops) {
		this.troops = troops;
	}

	/**
	 * @return the wood
	 */
	public int getWood() {
		return wood;
	}

	/**
	 * @param gold
	 *            the gold to set
	 */
	public void setGold(int gold) {
		this.gold = gold;
	}

	/**
	 * @return the iron
	 */
	public int getIron() {
		return iron;
	}

	/**
	 * @param stone
	 *            the stone to set
	 */
	public void setStone(int stone) {
		this.stone = stone;
	}

	/**
	 * @return the food
	 */
	public int getFood() {
		return food;
	}

	/**
	 * @param wood
	 *            the wood to set
	 */
	public void setWood(int wood) {
		this.wood = wood;
	}

	/**
	 * @param iron
	 *            the iron to set
	 */
	public void setIron(int iron) {
		this.iron = iron;
	}

	/**
	 * @param food
	 *            the food to set
	 */
	public void setFood(int food) {
		this.food = food;
	}
}
