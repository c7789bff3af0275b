/*
 * Builds a channel-activation request on top of RegisterRequest by calling the parent with an
 * empty string and two zeros, then filling a TextPairMessage body.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.TextPairMessage;

public class ChannelActivateRequest extends RegisterRequest {
	private TextPairMessage request;

	public ChannelActivateRequest() {
		super("", 0, 0);
		request = new TextPairMessage();
		// phoneModel and imsi are read after the parent constructor has run, and the GameContext
		// server and channel ids are captured here at construction rather than when the request is
		// sent.
		request.setName(this.phoneModel)
				.setCount(GameContext.serverId)
				.setTotal(GameContext.channelId)
	            .setLabel(imsi);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_CHANNEL_ACTIVATE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
        writeMessage(request, out);
	}

}
