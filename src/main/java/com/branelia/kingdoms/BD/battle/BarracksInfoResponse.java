package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.OriginTargetPair;

/**
 * Answer to BarracksInfoRequest: the barracks item (origin part).
 */
public class BarracksInfoResponse extends BaseResponse {
	private Item2 item;

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		OriginTargetPair msg = new OriginTargetPair();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		item = Item2.fromMessage(msg.getOrigin());
		// The trained soldiers join the castle's army, as the other answers that bring troops do.
		CityState.bonusData.mergeTroops(item);
	}

	/** Null until the answer is parsed. */
	public Item2 getItem() {
		return item;
	}
}
