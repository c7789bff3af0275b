/*
 * Sends a reborn request for one hero plus an optional list of other hero ids in an IdListMessage,
 * which writeBody serializes.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IdListMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public class HeroRebornRequest extends BaseRequest {

	private IdListMessage request;

	public HeroRebornRequest(long heroId, List<Long> others) {

		request = new IdListMessage().setId(heroId);
		// A null list leaves the ids field unset instead of failing.
		if (others != null) {
			request.setIds(others);
		}
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_REBORN.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
}
