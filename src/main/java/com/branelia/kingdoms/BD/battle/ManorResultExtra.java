/*
 * Decodes a ChatInfo reply: the header becomes the lord, while the vector is converted to a model
 * CityState only to copy it into the shared config.CityState.bonusData; no fief is kept here.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ChatInfo;

public class ManorResultExtra extends BaseResponse{
	private Item2 lord;

	public Item2 getLord() {
		return lord;
	}

	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		ChatInfo m = new ChatInfo();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, m, m);
		this.lord = Item2.fromMessage(m.getHeader());
		CityState fief = CityState
				.fromMessage(m.getVector());
		com.branelia.kingdoms.BD.config.CityState.bonusData.copyFrom(fief);
	}
}
