package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.StatBlock;

/**
 * Reward rows (rank, count, level, power, bonus), keyed by rank and level together (combineKey).
 * Loaded on first use (LazyMapTable).
 */
public class RewardTable extends LazyMapTable {

	@Override
	public Object toKey(Object obj) {
		return combineKey(((StatBlock) obj).getRank(), ((StatBlock) obj).getLevel());
	}

	@Override
	public Object parseLine(String line) {
		return StatBlock.parse(line);
	}

	@Override
	public String getFileName() {
		return "reward.csv";
	}
}
