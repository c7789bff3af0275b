package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class HeroCommonConfigTable extends CsvCache{
	private int heroMax;
	
	private int heroMin;
	
	private int heroLevelCap;
	
	private int evolveCap;
	
	private int devourMax;
	
	private int evolveBase;
	
	private int evolveExtra;
	
	private int devourMin;
	
	private int inheritMax;
	
	private int inheritMin;
	
	private int inheritLimit;

	private int decomposeQuality;

	private int decomposeStar;

	private int decomposeLevel;

	private int devourCostRate;
	private int identifyCost;

	/**
	 * Every row maps to the same constant key, so the cache holds a single entry.
	 */
	@Override
	public Object toKey(Object record) {
		return "hero_common_config";
	}

	/**
	 * Fields are read by position: max, min, evolve base, level cap, evolve extra, decompose quality,
	 * evolve cap, devour max, decompose star and level, devour min, devour cost rate, then the three inherit values and the identify cost.
	 * Moving any call shifts every later field. Each parsed line overwrites the fields, so the
	 * last line wins.
	 */
	@Override
	public Object parseLine(String record) {
		StringBuilder sb = new StringBuilder(record);
		heroMax = TextUtil.readInt(sb);
		heroMin = TextUtil.readInt(sb);
		evolveBase = TextUtil.readInt(sb);
		heroLevelCap = TextUtil.readInt(sb);
		evolveExtra = TextUtil.readInt(sb);
		decomposeQuality = TextUtil.readInt(sb);
		evolveCap = TextUtil.readInt(sb);
		devourMax = TextUtil.readInt(sb);
		decomposeStar = TextUtil.readInt(sb);
		decomposeLevel = TextUtil.readInt(sb);
		devourMin = TextUtil.readInt(sb);
		devourCostRate = TextUtil.readInt(sb);
		inheritMax = TextUtil.readInt(sb);
		inheritMin = TextUtil.readInt(sb);
		inheritLimit = TextUtil.readInt(sb);
		identifyCost = TextUtil.readInt(sb);
		// The raw line is what gets cached; the values live in the fields.
		return record;
	}

	@Override
	public String getFileName() {
		return "hero_common_config.csv";
	}

	public int getHeroMax() {
		return heroMax;
	}

	public int getHeroMin() {
		return heroMin;
	}

	public int getHeroLevelCap() {
		return heroLevelCap;
	}

	public int getEvolveCap() {
		return evolveCap;
	}

	public int getDevourMax() {
		return devourMax;
	}

	public int getDevourMin() {
		return devourMin;
	}

	public int getInheritMax() {
		return inheritMax;
	}

	public int getInheritMin() {
		return inheritMin;
	}

	public int getInheritLimit() {
		return inheritLimit;
	}

	public int getDecomposeQuality() {
		return decomposeQuality;
	}

	public int getDecomposeStar() {
		return decomposeStar;
	}

	public int getDecomposeLevel() {
		return decomposeLevel;
	}

	/** Coins per hero level for each hero devoured. */
	public int getDevourCostRate() {
		return devourCostRate;
	}


	/** The price (in the paid currency) of identifying a hero's potential. */
	public int getIdentifyCost() {
		return identifyCost;
	}
}
