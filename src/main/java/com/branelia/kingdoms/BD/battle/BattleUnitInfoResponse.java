/*
 * Decodes a CountInfo2 reply into three parts: an Item2 owner from the header, an Army built from
 * the detail by Army.fromMachineSnapshot, and an integer count. No shared state is touched.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.Army;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.CountInfo2;

public class BattleUnitInfoResponse extends BaseResponse {

	private Item2 owner;
	private Army unit;
	private int count;

	public BattleUnitInfoResponse() {
	}

	public Army getUnit() {
		return unit;
	}

	@Override
	public void parseResponse(byte[] b, int start) throws Exception {
		CountInfo2 msg = new CountInfo2();
		io.protostuff.ProtobufIOUtil.mergeFrom(b, msg, msg);
		owner = Item2.fromMessage(msg.getHeader());
		unit = Army.fromMachineSnapshot(msg.getDetail());
		count = msg.getCount();
	}

	public int getCount() {
		return count;
	}

}
