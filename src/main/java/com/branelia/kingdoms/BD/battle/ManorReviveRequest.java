/*
 * Builds MSG_REQ_MANOR_REVIVE, carrying its single int argument in an IntWrapperMessage that
 * writeBody serializes through writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntWrapperMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class ManorReviveRequest extends BaseRequest{
	private IntWrapperMessage body;
	public ManorReviveRequest(int v)
	{
		this.body=new IntWrapperMessage();
		this.body.setValue(v);
	}
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_MANOR_REVIVE.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
