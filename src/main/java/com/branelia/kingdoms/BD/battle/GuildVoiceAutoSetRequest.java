/*
 * Switches a guild voice auto setting on or off by sending autoSet as the flag of a
 * BooleanMessage2 that the constructor builds.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.BooleanMessage2;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildVoiceAutoSetRequest extends BaseRequest {
	private BooleanMessage2 request;
	
	public GuildVoiceAutoSetRequest(boolean autoSet) {
		request = new BooleanMessage2().setFlag(autoSet);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_VOICE_AUTO_SET.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);		
	}

}
