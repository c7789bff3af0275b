/*
 * Leaves a guild by sending battleArrayId as the only field of a SingleInt body. The constructor
 * builds the body and writeBody writes it.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.SingleInt;

public class GuildMemberQuitRequest extends BaseRequest {
	private SingleInt request;
	
	public GuildMemberQuitRequest(int battleArrayId) {
		request = new SingleInt().setFirst(battleArrayId);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_MEMBER_QUIT.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
