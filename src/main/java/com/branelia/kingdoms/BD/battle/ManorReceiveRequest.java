/*
 * Builds the MSG_REQ_MANOR_RECEIVE request; the constructor stores its single int argument in an
 * IntHolderMessage, which writeBody serializes through writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntHolderMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class ManorReceiveRequest extends BaseRequest{
	private IntHolderMessage body;
	public ManorReceiveRequest(int value)
	{
		this.body=new IntHolderMessage();
		this.body.setValue(value);
	}
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_MANOR_RECEIVE.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
