package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.LevelBonus;

import java.util.List;

/**
 * Level bonuses. One line gives a bonus for each level of its level mask (LevelBonus.parseBonuses),
 * each stored under its level and bonus type together (combineKey).
 */
public class LevelTable extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		return combineKey(((LevelBonus) obj).getLevel(), ((LevelBonus) obj).getBonusType());
	}

	@Override
	public Object parseLine(String line) {
		return LevelBonus.parseBonuses(line);
	}

	@Override
	protected void addLine(String line) {
		for (Object bonus : (List) parseLine(line))
			put(bonus);
	}

	/**
	 * The bonus of this type at this level, or null when there is none.
	 */
	public LevelBonus find(int level, int bonusType) {
		return (LevelBonus) entries.get(combineKey(level, bonusType));
	}

	@Override
	public String getFileName() {
		return "level.csv";
	}
}
