/*
 * Sends a RICH_GUILD_VERSION_QUERY request whose body carries the version argument in the score
 * field of a message built once in the constructor.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.ScoreMessage2;

import java.io.OutputStream;

public class RichGuildVersionRequest extends BaseRequest {
	private ScoreMessage2 request;

	public RichGuildVersionRequest(int version) {
		request = new ScoreMessage2().setScore(version);
	}

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_RICH_GUILD_VERSION_QUERY.getValue();
	}
	
	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
