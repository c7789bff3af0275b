/*
 * Requests receiving a fief by id: the id is stored into a single long-value message created with
 * the field, and writeBody serializes it through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LongValueMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class FiefReceiveRequest extends BaseRequest {
	private LongValueMessage body = new LongValueMessage();
	
	public FiefReceiveRequest(long id) {
		body.setValue(Long.valueOf(id));
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_FIEF_RECEIVE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
