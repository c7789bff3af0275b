/*
 * Wraps a player id in a StatusMessage and sends it as MSG_REQ_BLACKLIST_DEL, writing the body
 * through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.StatusMessage;

import java.io.OutputStream;

public class BlacklistDelRequest extends BaseRequest{
	private StatusMessage request;
	
	public BlacklistDelRequest(int playerId) {
		request = new StatusMessage().setValue(playerId);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_BLACKLIST_DEL.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
