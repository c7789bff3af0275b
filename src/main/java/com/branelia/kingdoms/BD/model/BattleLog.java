package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.PlayerStateMessage;

/**
 * An arena battle as a log row: when (seconds), a title (the two lords) and a description (who
 * won, and the player's rank as it stood).
 */
public class BattleLog extends ArenaBattle {
	private int timestamp;
	private String title;
	private String desc;

	@Override
	protected void read(PlayerStateMessage m) throws GameException {
		super.read(m);
		timestamp = m.getIron();
		title = attackerRecord.getTitle() + " VS " + defenderRecord.getTitle();
		boolean attacked = attackerRecord.getId().intValue() == CityState.player.getCityId();
		desc = (attacked == attackerWin ? "胜利" : "失败") + ",排名第" + (attacked ? attackerNumber : defenderNumber) + "名";
	}

	public int getTimestamp() {
		return timestamp;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}
}
