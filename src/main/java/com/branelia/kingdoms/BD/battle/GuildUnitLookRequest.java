/*
 * Requests one page of a guild's units by placing the int pageIndex and the long guildId in an
 * IntLongMessage2. The IntLongMessage2 is built at construction and written as the body.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.IntLongMessage2;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildUnitLookRequest extends BaseRequest {
	private IntLongMessage2 request;

	public GuildUnitLookRequest(int pageIndex, long guildId) {
		request = new IntLongMessage2().setIntValue(pageIndex).setLongValue(guildId);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_UNIT_LOOK.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}

}
