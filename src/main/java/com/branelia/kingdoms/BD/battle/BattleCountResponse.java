/*
 * Decodes a reply whose protobuf body holds one integer and exposes it as count. Before
 * parseResponse runs, getCount returns 0.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntegerValueMessage2;

public class BattleCountResponse extends BaseResponse {
	
	private int count;

	public BattleCountResponse() {
	}

	public int getCount() {
		return count;
	}
	
	@Override
	public void parseResponse(byte[] b, int start) throws Exception {
		IntegerValueMessage2 msg = new IntegerValueMessage2();
		// msg serves as its own protostuff schema.
		io.protostuff.ProtobufIOUtil.mergeFrom(b, msg, msg);
		count = msg.getValue();
	}
}
