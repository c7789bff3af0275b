/*
 * Decodes a reply whose ResourceMessage2 resource part holds the lord, converting it with
 * Item2.fromMessage; getLord returns null until parseResponse has run.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ResourceMessage2;

public class LordResult extends BaseResponse{
	private Item2 lord;
	
	public Item2 getLord() {
		return lord;
	}

	@Override
	protected void parseResponse(byte[] data, int offset) throws Exception {
		ResourceMessage2 res = new ResourceMessage2();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, res, res);
		lord = Item2.fromMessage(res.getResource());
	}

}
