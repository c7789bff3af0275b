package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.CityStats;

/**
 * One battle of the hot-battle list, as the server reports it.
 */
public class BattleHotInfo {
	private CityStats stats;

	public static BattleHotInfo fromMessage(CityStats stats) {
		BattleHotInfo info = new BattleHotInfo();
		info.stats = stats;
		return info;
	}
}
