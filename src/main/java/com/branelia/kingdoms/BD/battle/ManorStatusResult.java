/*
 * Decodes a ShopInfo reply and keeps only its header, converted by Item2.fromMessage into the
 * lord; no other part of the message is read.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ShopInfo;

public class ManorStatusResult extends BaseResponse{
	private Item2 lord;

	public Item2 getLord() {
		return lord;
	}

	@Override
	protected void parseResponse(byte[] data, int offset) throws Exception {
		ShopInfo m = new ShopInfo();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, m, m);
		this.lord = Item2.fromMessage(m.getHeader());
	}
				
	
}
