/*
 * Sends a rune-create request, putting the hero id in the player id field and the score in the
 * score field of a ScoreMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.ScoreMessage;

import java.io.OutputStream;

public class HeroRuneCreateRequest extends BaseRequest {

	private ScoreMessage request;

	public HeroRuneCreateRequest(long heroId, int score) {
		request = new ScoreMessage().setPlayerId(heroId).setScore(score);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_RUNE_CREATE.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
}
