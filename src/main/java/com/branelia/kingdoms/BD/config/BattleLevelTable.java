/*
 * Supplies the CsvCache hooks for battle_level.csv: parseLine turns each line into a BattleLevel,
 * and toKey picks its stored key.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.BattleLevel;

/**
 * Battle levels (id, value, name), keyed by id.
 */
public class BattleLevelTable extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		return ((BattleLevel) obj).getId();
	}

	@Override
	public Object parseLine(String line) {
		return BattleLevel.parse(line);
	}

	@Override
	public String getFileName() {
		return "battle_level.csv";
	}
}
