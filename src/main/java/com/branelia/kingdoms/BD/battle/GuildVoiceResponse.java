/*
 * Decodes an IntPairInfo reply and exposes its header as an Item2 result and its two ints through
 * getValue and getCount.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.IntPairInfo;

public class GuildVoiceResponse extends BaseResponse {
	private IntPairInfo response;
	private Item2 result;

	public Item2 getResult() {
		return result;
	}

	@Override
	public void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
		response = new IntPairInfo();
		ProtobufIOUtil.mergeFrom(bodyBuffer, response, response);
		result = Item2.fromMessage(response.getHeader());
	}

	/**
	 * This reads the stored message directly, so parseResponse must run first or the call fails on
	 * a null response. getCount has the same requirement.
	 */
	public int getValue() {
		return response.getFirstValue();
	}
	
	public int getCount() {
		return response.getSecondValue();
	}
}
