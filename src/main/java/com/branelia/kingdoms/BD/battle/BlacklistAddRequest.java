/*
 * Wraps a player id in a CodeMessage and sends it as MSG_REQ_BLACKLIST_ADD, with the type value
 * narrowed to short for getMsgType.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.CodeMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class BlacklistAddRequest extends BaseRequest{
	private CodeMessage request;
	
	public BlacklistAddRequest(int playerId) {
		request = new CodeMessage().setValue(playerId);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_BLACKLIST_ADD.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
