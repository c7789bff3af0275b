/*
 * Sets a member's guild position by sending battleArrayId, userId and position, in that field
 * order, inside an IntTripleExtra. The constructor builds the IntTripleExtra and writeBody writes
 * it.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.IntTripleExtra;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildPositionAssignRequest extends BaseRequest {
	private IntTripleExtra request;
	
	public GuildPositionAssignRequest(int battleArrayId, int userId, int position) {
		request = new IntTripleExtra().setFirst(battleArrayId).setSecond(userId).setThird(position);
	}	

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_POSITION_ASSIGN.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
