/*
 * Decodes a header-only reply into an Item2 owner and merges it into the shared
 * CityState.bonusData. Each parse therefore changes global state as well as this object.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.HeaderOnlyMessage;

public class BattleSyncResponse extends BaseResponse {
	
	private Item2 owner;

	public BattleSyncResponse() {
	}

	public Item2 getOwner() {
		return owner;
	}

	@Override
	public void parseResponse(byte[] b, int start) throws Exception {
		HeaderOnlyMessage msg = new HeaderOnlyMessage();
		io.protostuff.ProtobufIOUtil.mergeFrom(b, msg, msg);
		owner = Item2.fromMessage(msg.getHeader());
		
		// Must follow the line that builds owner, because owner is null until then.
		CityState.bonusData.mergeTroops(owner);
	}

}
