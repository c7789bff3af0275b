/*
 * Removes a guild invite by sending battleArrayId and msgId, in that order, as the two fields of
 * an IntPair2 body that the constructor fixes.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.IntPair2;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildInviteRemoveRequest extends BaseRequest {
	private IntPair2 request;

	public GuildInviteRemoveRequest(int battleArrayId, int msgId) {
		request = new IntPair2().setFirst(battleArrayId).setSecond(msgId);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_INVITE_REMOVE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
