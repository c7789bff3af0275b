/*
 * Sends a hero refresh request with the hero index in the code field and the item count in the
 * count field of a StatusMessage2.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.StatusMessage2;

import java.io.OutputStream;

public class HeroRefreshRequest extends BaseRequest {

	private StatusMessage2 request;

	public HeroRefreshRequest(int heroIndex, int itemNum) {
		request = new StatusMessage2().setCode(heroIndex)
				.setCount(itemNum);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_REFRESH.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
}
