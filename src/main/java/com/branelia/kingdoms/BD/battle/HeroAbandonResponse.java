/*
 * Parses an abandon reply as an ItemSlotInfo and keeps the Item2 built from its config field, not
 * from a header, as the value getResult returns.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ItemSlotInfo;

public class HeroAbandonResponse extends BaseResponse{
	private Item2 result;
	public Item2 getResult() {
		return result;
	}
	@Override
	public void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
        ItemSlotInfo msg = new ItemSlotInfo();
        ProtobufIOUtil.mergeFrom(bodyBuffer, msg, msg);
        result = Item2.fromMessage(msg.getConfig()); 
	}
}
