/*
 * Decodes the enhance-start reply as an ItemDetailInfo and turns its detail part into the Officer
 * that getHeroInfo returns.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.ItemDetailInfo;

public class HeroEnhanceStartResponse extends BaseResponse {
	private Officer heroInfo;

	public Officer getHeroInfo() {
		return heroInfo;
	}

	@Override
	protected void parseResponse(byte[] data, int len) throws Exception {
		ItemDetailInfo response = new ItemDetailInfo();
		ProtobufIOUtil.mergeFrom(data, response, response);
		// Only the detail part is read; no other field of the reply is kept.
		heroInfo = Officer.fromResponse(response.getDetail());
	}

}
