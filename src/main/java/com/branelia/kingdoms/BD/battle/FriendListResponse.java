/*
 * Decodes an integer list reply into friend ids, read through getFriendIds.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.IntList;

import java.util.ArrayList;
import java.util.List;

public class FriendListResponse extends BaseResponse {
	private List<Integer> friendIds = new ArrayList<Integer>();

	public List<Integer> getFriendIds() {
		return friendIds;
	}

	@Override
	public void parseResponse(byte[] temp, int offset) throws Exception {
		IntList response = new IntList();
		ProtobufIOUtil.mergeFrom(temp, response, response);
		// Appends to the existing list, so parsing twice on one instance keeps ids from both
		// replies.
		friendIds.addAll(response.getValuesList());
	}

}
