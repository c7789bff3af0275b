/*
 * Decodes a list-of-longs reply into the favorite fief ids returned by getFavoriteFiefIds.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.LongListMessage3;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFiefQueryResponse extends BaseResponse {
	List<Long> favoriteFiefIds = new ArrayList<Long>();
	
	public List<Long> getFavoriteFiefIds() {
		return favoriteFiefIds;
	}

	@Override
	public void parseResponse(byte[] temp, int offset) throws Exception {
		LongListMessage3 response = new LongListMessage3();
		ProtobufIOUtil.mergeFrom(temp, response, response);
		// Replaces the initial empty list with the decoded message's own list instead of copying
		// into it.
		favoriteFiefIds = response.getValues();
	}

}
