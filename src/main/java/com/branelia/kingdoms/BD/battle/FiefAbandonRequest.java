/*
 * Requests abandoning a fief: the constructor boxes the fief id into the abandon message, and
 * writeBody serializes that message through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.FiefAbandonMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class FiefAbandonRequest extends BaseRequest {
	private FiefAbandonMessage body;
	
	public FiefAbandonRequest(long id) {
		body = new FiefAbandonMessage().setId(Long.valueOf(id));
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_FIEF_ABANDON.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
