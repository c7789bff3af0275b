/*
 * Decodes a CostMessage reply and keeps only its cost part, converted by Item2.fromMessage into
 * the lord; getLord returns null until parseResponse runs.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.CostMessage;

public class SimpleLordResult extends BaseResponse{
	private Item2 lord;

	public Item2 getLord() {
		return lord;
	}

	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		CostMessage m = new CostMessage();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, m, m);
		this.lord = Item2.fromMessage(m.getCost());
	}
	
}
