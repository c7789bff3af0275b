/*
 * Decodes the reborn reply into an ItemListInfo2 and hands it out unchanged through getData.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.ItemListInfo2;

public class HeroRebornResponse extends BaseResponse {
	private ItemListInfo2 data;

	public ItemListInfo2 getData() {
		return data;
	}

	@Override
	protected void parseResponse(byte[] data, int len) throws Exception {
		// A new message is made for each parse, so no fields carry over from an earlier reply.
		this.data = new ItemListInfo2();
		ProtobufIOUtil.mergeFrom(data, this.data, this.data);
	}

}
