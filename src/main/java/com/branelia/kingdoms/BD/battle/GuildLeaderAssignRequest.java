/*
 * Hands guild leadership to a user. The constructor stores battleArrayId first and userId second
 * in an IntPairOther, which writeBody emits through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.IntPairOther;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildLeaderAssignRequest extends BaseRequest {
	private IntPairOther request;

	public GuildLeaderAssignRequest(int battleArrayId, int userId) {
		request = new IntPairOther().setFirst(battleArrayId).setSecond(userId);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_LEADER_ASSIGN.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
