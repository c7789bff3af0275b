package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntIntLongMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * The common attack on the tile (itemId, count) from the city targetId; answered by CommonAttackResponse.
 */
public class ShopBuyRequest extends BaseRequest {
	private IntIntLongMessage request;

	public ShopBuyRequest(int itemId, int count, long targetId) {
		// Sent as level, count and total, all three always set. WarInvoker sends the common attack
		// with it (target x, target y, city id).
		request = new IntIntLongMessage().setLevel(itemId).setCount(count).setTotal(targetId);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_COMMON_ATTACK.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
