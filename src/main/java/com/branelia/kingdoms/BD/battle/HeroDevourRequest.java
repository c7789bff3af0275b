/*
 * Sends a hero devour request that packs officerId as the first long, silver as the int, and the
 * list of hero ids into a LongLongListIntMessage.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;
import java.util.List;

import com.branelia.kingdoms.BD.protocol.LongLongListIntMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class HeroDevourRequest extends BaseRequest {
	private LongLongListIntMessage request;

	public HeroDevourRequest(long officerId, List<Long> heroes,
			int silver) {
		request = new LongLongListIntMessage()
		.setFirstLong(officerId)
		.setIntValue(silver);
		// Only a null list is skipped, and an empty list is still set. HeroAbandonRequest differs
		// here, because it skips empty lists too.
		if(heroes!=null)
			request.setLongList(heroes);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_DEVOUR.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
