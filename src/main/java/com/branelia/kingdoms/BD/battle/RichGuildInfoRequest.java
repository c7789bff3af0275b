/*
 * Sends a RICH_GUILD_INFO_QUERY request whose body carries the timeout argument in the message's
 * cooldown field; the message is built once in the constructor.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.CooldownMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * 查询公会信息
 */
public class RichGuildInfoRequest extends BaseRequest {

	private CooldownMessage request;

	public RichGuildInfoRequest(int timeout) {
		request = new CooldownMessage().setCooldown(timeout);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_RICH_GUILD_INFO_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
