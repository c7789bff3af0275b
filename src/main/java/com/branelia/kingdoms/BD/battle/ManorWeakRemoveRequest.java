/*
 * Builds MSG_REQ_MANOR_WEAK_REMOVE with a newly created LongIntMessage on which no field is set,
 * so writeBody serializes that message with nothing filled in.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LongIntMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class ManorWeakRemoveRequest extends BaseRequest{
	private LongIntMessage body;
	
	public ManorWeakRemoveRequest(){
		this.body = new LongIntMessage();
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_MANOR_WEAK_REMOVE.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
