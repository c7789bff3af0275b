package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntIntLongMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * Asks for the ids of the heroes of one type, count of them from start.
 */
public class HeroIdQueryRequest extends BaseRequest {
	private IntIntLongMessage request;

	public HeroIdQueryRequest(int type, int start, int count) {
		// type goes to level, start to count and count to total, all three always set.
		request = new IntIntLongMessage().setLevel(type).setCount(start).setTotal((long) count);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_ID_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
