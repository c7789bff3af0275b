/*
 * Builds MSG_REQ_OTHER_FIEF_INFO_QUERY, carrying the given long id in a LongHolderMessage that
 * writeBody serializes through writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LongHolderMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class OtherFiefInfoRequest extends BaseRequest{
	private LongHolderMessage body;
	public OtherFiefInfoRequest(long id)
	{
		this.body=new LongHolderMessage();
		this.body.setValue(id);
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_OTHER_FIEF_INFO_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
