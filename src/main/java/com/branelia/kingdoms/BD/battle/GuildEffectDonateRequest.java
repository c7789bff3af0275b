/*
 * Builds a guild effect donation request that carries two indexes and a deposit amount as the
 * first, second and third fields of a three-integer message, serialized by writeBody through
 * writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.ThreeIntegerMessage;

import java.io.OutputStream;

public class GuildEffectDonateRequest extends BaseRequest {
	private ThreeIntegerMessage body;

	public GuildEffectDonateRequest(int index1, int index2, int deposit) {
		body = new ThreeIntegerMessage().setFirst(Integer.valueOf(index1))
				.setSecond(Integer.valueOf(index2))
				.setThird(Integer.valueOf(deposit));
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_GUILD_EFFECT_DONATE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
