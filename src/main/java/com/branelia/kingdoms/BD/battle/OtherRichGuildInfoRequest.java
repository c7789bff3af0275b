/*
 * Builds MSG_REQ_OTHER_RICH_GUILD_INFO_QUERY, storing the amount argument as the count of a
 * CountMessage3 that writeBody serializes through writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.CountMessage3;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class OtherRichGuildInfoRequest extends BaseRequest{
	private CountMessage3 body;
	public OtherRichGuildInfoRequest(int amount)
	{
		this.body=new CountMessage3();
		this.body.setCount(amount);
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_OTHER_RICH_GUILD_INFO_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
