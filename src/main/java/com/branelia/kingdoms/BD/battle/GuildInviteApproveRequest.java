/*
 * Builds a guild invite approval request whose two integers travel in the width and height fields
 * of a size message, serialized by writeBody through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.SizeMessage;

import java.io.OutputStream;

public class GuildInviteApproveRequest extends BaseRequest {
	private SizeMessage body;
	
	public GuildInviteApproveRequest(int width, int height) {
		body = new SizeMessage().setWidth(Integer.valueOf(width)).setHeight(Integer.valueOf(height));
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_GUILD_INVITE_APPROVE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
