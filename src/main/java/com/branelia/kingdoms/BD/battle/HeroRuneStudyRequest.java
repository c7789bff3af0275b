/*
 * Sends a rune study request through a RewardMessage: the hero id goes in as player id, the coins
 * as coins, and the jewel id in the gems field.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.RewardMessage;

import java.io.OutputStream;

public class HeroRuneStudyRequest extends BaseRequest {

	private RewardMessage request;

	public HeroRuneStudyRequest(long heroId, int coins, int jewerId) {
		request = new RewardMessage().setPlayerId(heroId).setCoins(coins)
				.setGems(jewerId);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_RUNE_STUDY.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
}
