/*
 * Decodes a NestedValueMessage reply into an integer cost, taken from its id, and an Item2 owner
 * built from its nested message.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.NestedValueMessage;

public class BattleOwnerResponse extends BaseResponse {
	
	private Item2 owner;
	
	private int cost;

	public BattleOwnerResponse() {
	}

	public Item2 getOwner() {
		return owner;
	}

	@Override
	public void parseResponse(byte[] b, int start) throws Exception {
		NestedValueMessage msg = new NestedValueMessage();
		// Unlike the other responses, this passes the default instance as the schema rather than
		// msg itself.
		io.protostuff.ProtobufIOUtil.mergeFrom(b, msg, NestedValueMessage.getDefaultInstance());
		cost = msg.getId();
		owner = Item2.fromMessage(msg.getNested());
	}
	
	
}
