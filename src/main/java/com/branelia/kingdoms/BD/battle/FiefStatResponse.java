/*
 * Decodes a counter-pair reply into a count, its first value, and a total, its second, both read
 * through getters and 0 before parsing.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.CounterPairMessage;

public class FiefStatResponse extends BaseResponse {
	private int count;
	private int total;
	
	public int getCount() {
		return count;
	}

	@Override
	protected void parseResponse(byte[] temp, int offset) {
		CounterPairMessage response = new CounterPairMessage();
		ProtobufIOUtil.mergeFrom(temp, response, response);
		count = response.getFirst();
		total = response.getSecond();
	}

	public int getTotal() {
		return total;
	}

}
