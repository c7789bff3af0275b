package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.CityStats;

/**
 * One battle of the hot-battle list (the great battles the war chronicle lists), as the server
 * reports it: who attacked whom, the first two values of the message.
 */
public class BattleHotInfo extends BattleRecord {
	private CityStats stats;

	public static BattleHotInfo fromMessage(CityStats stats) {
		BattleHotInfo info = new BattleHotInfo();
		info.stats = stats;
		info.setAttackerId(stats.getHp() == null ? 0 : stats.getHp());
		info.setDefenderId(stats.getAttack() == null ? 0 : stats.getAttack());
		return info;
	}
}
