/*
 * Builds MSG_REQ_OTHER_LORD_TROOP_INFO_QUERY; the constructor argument lv goes into the count
 * field of an IntCountMessage, which writeBody serializes through writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntCountMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class OtherLordTroopInfoRequest extends BaseRequest{
	private IntCountMessage body;
	public OtherLordTroopInfoRequest(int lv)
	{
		this.body=new IntCountMessage();
		this.body.setCount(lv);
	}
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_OTHER_LORD_TROOP_INFO_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
