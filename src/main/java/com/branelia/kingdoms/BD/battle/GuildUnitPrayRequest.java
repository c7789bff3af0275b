/*
 * Prays at a guild unit by sending unitId as the int field and guildId as the long field of an
 * IntLongPairMessage. The message is built once in the constructor and written by writeBody.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.IntLongPairMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildUnitPrayRequest extends BaseRequest {
	private IntLongPairMessage request;

	public GuildUnitPrayRequest(int unitId, long guildId) {
		request = new IntLongPairMessage().setIntValue(unitId).setLongValue(guildId);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_UNIT_PRAY.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}

}
