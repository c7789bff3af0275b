/*
 * Builds the duel attack request from a level, a count and a total. The constructor sets them once
 * on an IntIntLongAltMessage, and writeBody writes that message as is.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntIntLongAltMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class DuelAttackRequest extends BaseRequest {
	
	private IntIntLongAltMessage request;
	
	public DuelAttackRequest(int level, int count, long total) {
		request = new IntIntLongAltMessage().setLevel(level).setCount(count).setTotal(total);
	}

	@Override
	public short getMsgType() {
		// Narrowed to short to fit getMsgType's return type.
		return (short) MessageType.MSG_REQ_DUEL_ATTACK.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputStream) {
		writeMessage(request, outputStream);
	}

}
