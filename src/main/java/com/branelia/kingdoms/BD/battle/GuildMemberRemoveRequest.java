/*
 * Removes a member from a guild. battleArrayId and userId are set as the first and second fields
 * of an IntPairExtra at construction and written as the body.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.IntPairExtra;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildMemberRemoveRequest extends BaseRequest {
	private IntPairExtra request;
	
	public GuildMemberRemoveRequest(int battleArrayId, int userId) {
		request = new IntPairExtra().setFirst(battleArrayId).setSecond(userId);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_MEMBER_REMOVE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
