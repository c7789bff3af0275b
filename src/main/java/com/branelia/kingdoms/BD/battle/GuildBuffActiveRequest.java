/*
 * Requests activating a guild buff: the index is boxed into a single integer-value message, which
 * writeBody serializes through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntegerValueMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class GuildBuffActiveRequest extends BaseRequest {
	private IntegerValueMessage body;
	
	public GuildBuffActiveRequest(int index) {
		body = new IntegerValueMessage().setValue(Integer.valueOf(index));
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_GUILD_BUFF_ACTIVE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
