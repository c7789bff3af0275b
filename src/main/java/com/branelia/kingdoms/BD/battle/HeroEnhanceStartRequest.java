/*
 * Builds the outgoing enhance-start request. The constructor packs the hero id and gold amount
 * into a LongTwoIntMessage, and writeBody serializes it under the hero enhance start message type.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LongTwoIntMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class HeroEnhanceStartRequest extends BaseRequest {

	private LongTwoIntMessage request;

	public HeroEnhanceStartRequest(long heroId, int goldNum) {
		request = new LongTwoIntMessage().setLongValue(
				heroId).setFirstInt(goldNum);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_ENHANCE_START.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
}
