/*
 * Builds an IntLongMessage once at construction and sends it as the body; TreasureOpenResponse
 * reads the item that comes back.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntLongMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * Opens a treasure: the int goes as value, the long as amount.
 */
public class TreasureOpenRequest extends BaseRequest {
	private IntLongMessage request;

	public TreasureOpenRequest(int hero, long resourceCost) {
		// Both fields are always set, and neither value is checked.
		request = new IntLongMessage().setValue(hero).setAmount(resourceCost);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_TREASURE_OPEN.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
