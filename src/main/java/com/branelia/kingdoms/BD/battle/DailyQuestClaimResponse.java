package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ConfigBundleHolder;

/**
 * Answer to DailyQuestClaimRequest: the reward item.
 */
public class DailyQuestClaimResponse extends BaseResponse {
	private Item2 item;

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		ConfigBundleHolder msg = new ConfigBundleHolder();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		item = Item2.fromMessage(msg.getData());
	}

	/** Null until the answer is parsed. */
	public Item2 getItem() {
		return item;
	}
}
