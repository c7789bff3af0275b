/*
 * Decodes a CastleInfo reply and converts its building part into an OrderedSelection with
 * OrderedSelection.fromMessage; getStatus returns null until parseResponse has run.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.OrderedSelection;
import com.branelia.kingdoms.BD.protocol.CastleInfo;

public class StatusResult extends BaseResponse{
	private OrderedSelection status;
		
	public OrderedSelection getStatus() {
		return status;
	}

	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		CastleInfo m = new CastleInfo();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, m, m);
		this.status = OrderedSelection.fromMessage(m.getBuilding());
	}
	
}
