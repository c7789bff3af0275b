/*
 * Sends an evolve request for one hero. The hero id goes in the long field and the index in the
 * int field of a LongIntAltMessage, which writeBody writes out.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LongIntAltMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class HeroEvolveRequest extends BaseRequest {

	private LongIntAltMessage request;

	public HeroEvolveRequest(long heroId, int index) {
		request = new LongIntAltMessage().setLongValue(
				heroId).setIntValue(index);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_EVOLVE.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
}
