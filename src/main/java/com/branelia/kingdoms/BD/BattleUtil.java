package com.branelia.kingdoms.BD;

import com.branelia.kingdoms.BD.config.CacheMgr;

/**
 * Checks on a fief's battle status (after StatCalc.applyStatusTimeout) and on a siege's phase
 * (2 siege, 3 countdown to the automatic start, 4 started).
 */
public class BattleUtil {

	public static final int PHASE_SIEGE = 2;
	public static final int PHASE_COUNTDOWN = 3;

	/** Status 0 means no battle; 2 and 4 turn into 3 and 0 once their end time has passed. */
	public static boolean isActive(int status) {
		return status > 0;
	}

	/** During the siege the defenders may sally and allies may reinforce. */
	public static boolean isSallyPhase(int phase) {
		return phase == PHASE_SIEGE;
	}

	/** From the countdown on, either side can start the fight. */
	public static boolean isFightPhase(int phase) {
		return phase >= PHASE_COUNTDOWN;
	}

	/** A map tile is in range when it lies in one of the zones the client knows (zone id not 0). */
	public static boolean isInRange(long tileId) {
		return CacheMgr.zoneClientTable.getZoneValue(tileId) != 0;
	}
}
