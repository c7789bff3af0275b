/*
 * Decodes a server reply into an EntryListDetailMessage with protostuff and hands it out unchanged
 * through getData.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.EntryListDetailMessage;

public class HeroDataResponse extends BaseResponse {
	private EntryListDetailMessage data;

	public EntryListDetailMessage getData() {
		return data;
	}

	@Override
	protected void parseResponse(byte[] data, int len) throws Exception {
		// A new message is built on every parse, so merging never mixes in fields from an earlier
		// reply.
		this.data = new EntryListDetailMessage();
		ProtobufIOUtil.mergeFrom(data, this.data, this.data);
	}

}
