package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ConfigBundleContainer;

/**
 * Answer to TreasureOpenRequest: the item the treasure gave.
 */
public class TreasureOpenResponse extends BaseResponse {
	private Item2 item;

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		ConfigBundleContainer msg = new ConfigBundleContainer();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		item = Item2.fromMessage(msg.getData());
	}

	/** Null until the answer is parsed. */
	public Item2 getItem() {
		return item;
	}
}
