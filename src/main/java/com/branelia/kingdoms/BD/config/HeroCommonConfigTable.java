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

	/**
	 * Every row maps to the same constant key, so the cache holds a single entry.
	 */
	@Override
	public Object toKey(Object record) {
		return "hero_common_config";
	}

	/**
	 * Fields are read by position: max, min, evolve base, level cap, evolve extra, one skipped,
	 * evolve cap, devour max, two skipped, devour min, one skipped, then the three inherit values.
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
		TextUtil.skipField(sb);
		evolveCap = TextUtil.readInt(sb);
		devourMax = TextUtil.readInt(sb);
		TextUtil.skipField(sb);
		TextUtil.skipField(sb);
		devourMin = TextUtil.readInt(sb);
		TextUtil.skipField(sb);
		inheritMax = TextUtil.readInt(sb);
		inheritMin = TextUtil.readInt(sb);
		inheritLimit = TextUtil.readInt(sb);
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

}
