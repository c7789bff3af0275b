/*
 * Sends a rune skill destroy request by reusing a LevelMessage, with the hero id as player id and
 * the coin amount as level, under the matching message type.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LevelMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class HeroRuneSkillDestroyRequest extends BaseRequest {

	private LevelMessage request;

	public HeroRuneSkillDestroyRequest(long heroId, int coins) {
		request = new LevelMessage().setPlayerId(heroId).setLevel(coins);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_RUNE_SKILL_DESTORY.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
}
