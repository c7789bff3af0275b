/*
 * Sends a progress-identify request whose only payload is the jewel id. The id goes in the token
 * field of a TokenMessage, which writeBody writes under its message type.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.TokenMessage;

import java.io.OutputStream;

public class HeroProgressIdentifyRequest extends BaseRequest {

	private TokenMessage request;

	public HeroProgressIdentifyRequest(long jewelId) {

		request = new TokenMessage().setToken(jewelId);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_PROGRESS_IDENTIFY.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}

}
