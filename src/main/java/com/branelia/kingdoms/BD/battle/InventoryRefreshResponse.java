package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.LeftRightPair;

/**
 * Answer to InventoryRefreshRequest: the refreshed item (left part).
 */
public class InventoryRefreshResponse extends BaseResponse {
	private Item2 item;

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		LeftRightPair msg = new LeftRightPair();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		item = Item2.fromMessage(msg.getLeft());
	}

	/** Null until the answer is parsed. */
	public Item2 getItem() {
		return item;
	}
}
