/*
 * Finishes a hero enhancement by storing the long officerId and the int count in a LongIntMessage3
 * at construction. writeBody writes that message as the request body.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.LongIntMessage3;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class HeroEnhanceFinishRequest extends BaseRequest {
	private LongIntMessage3 request;

	public HeroEnhanceFinishRequest(long officerId, int count) {
		request = new LongIntMessage3().setLongValue(officerId).setIntValue(count);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_ENHANCE_FINISH.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
