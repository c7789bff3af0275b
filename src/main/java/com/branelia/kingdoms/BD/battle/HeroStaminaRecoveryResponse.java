/*
 * Decodes the stamina recovery reply as a CountHeaderMessage, keeping the header as an Item2 and
 * the count as a result code.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.CountHeaderMessage;

public class HeroStaminaRecoveryResponse extends BaseResponse {
	private Item2 hero;
	private int resultCode;

	public Item2 getHero() {
		return hero;
	}

	public boolean isSuccess() {
		// Success means a code of exactly 1; a code of 0 or 2 reports failure.
		return resultCode == 1;
	}

	@Override
	protected void parseResponse(byte[] data, int len) throws Exception {
		CountHeaderMessage resp = new CountHeaderMessage();
		ProtobufIOUtil.mergeFrom(data, resp, resp);
		hero = Item2.fromMessage(resp.getHeader());
		resultCode = resp.getCount();
	}

}
