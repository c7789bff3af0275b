/*
 * Builds a guild build request: the name and amount fill the name and level fields of the message,
 * which writeBody serializes through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.NameLevelMessage;

import java.io.OutputStream;

public class GuildBuildRequest extends BaseRequest {
	private NameLevelMessage body;
	
	public GuildBuildRequest(String n, int amount) {
		body = new NameLevelMessage().setName(n).setLevel(Integer.valueOf(amount));
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_GUILD_BUILD.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}


}
