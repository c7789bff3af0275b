/*
 * Decodes a protobuf count message and keeps its count as a single int, which stays 0 until
 * parseResponse has run.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.CountMessage4;

public class IntResponse extends BaseResponse {

	private int value;

	public int getValue() {
		return value;
	}

	@Override
	public void parseResponse(byte[] array, int startFrom) throws Exception {
		CountMessage4 msg = new CountMessage4();
		ProtobufIOUtil.mergeFrom(array, msg, msg);
		value = msg.getCount();
	}
}
