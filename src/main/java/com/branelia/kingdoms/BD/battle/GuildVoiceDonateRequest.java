/*
 * Sends a guild voice donation in which moneyCount and ingot become the first and second ints of a
 * TwoIntMessage. The message is fixed at construction and written by writeBody.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.TwoIntMessage;

public class GuildVoiceDonateRequest extends BaseRequest {
	private TwoIntMessage request;	
	
	public GuildVoiceDonateRequest(int moneyCount, int ingot) {
		request = new TwoIntMessage().setFirstInt(moneyCount).setSecondInt(ingot);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_VOICE_DONATE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
