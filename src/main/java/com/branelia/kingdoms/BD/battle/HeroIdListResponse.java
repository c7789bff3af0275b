/*
 * Decodes a list of hero ids from a LongListMessage2 reply into ids.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.LongListMessage2;

import java.util.ArrayList;
import java.util.List;

public class HeroIdListResponse extends BaseResponse {
	/**
	 * Starts as an empty list, so getIds returns an empty list rather than null when the reply
	 * carries no values.
	 */
	private List<Long> ids = new ArrayList<Long>();

	public List<Long> getIds() {
		return ids;
	}

	@Override
	public void parseResponse(byte[] data, int len) throws Exception {
		LongListMessage2 response = new LongListMessage2();
		ProtobufIOUtil.mergeFrom(data, response, response);
		if (response.hasValues()) {
			this.ids = response.getValues();
		}
	}
}
