/*
 * Builds MSG_REQ_MESSAGE_POST from an IntStringMessage that writeBody serializes.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntStringMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class MessagePostRequest extends BaseRequest{
	private IntStringMessage body;
	public MessagePostRequest(int type, int code, String message, int id)
	{
		this.body=new IntStringMessage();
		this.body.setCode(type);
		this.body.setName(message);
		this.body.setPoints(id);
		// The level field is set only for a positive code, so code 0 or -1 leaves it unset; type,
		// message and id always go into code, name and points.
		if(code>0)
			this.body.setLevel(code);
	}
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_MESSAGE_POST.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
