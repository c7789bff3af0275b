/*
 * Sends a rune level-up request by reusing a ResultMessage: the hero id goes in the player id
 * field, the slot in wins and the rune id in losses.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.ResultMessage;

import java.io.OutputStream;

public class HeroRuneLevelupRequest extends BaseRequest {

	private ResultMessage request;

	public HeroRuneLevelupRequest(long heroId, int slot, int runeId) {
		request = new ResultMessage().setPlayerId(heroId)
				.setWins(slot).setLosses(runeId);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_RUNE_LEVELUP.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
}
