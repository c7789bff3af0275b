/*
 * Decodes the body as an ArmyInfoList with protostuff and converts each of its items through
 * GroupAssignment.fromMessage.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.GroupAssignment;
import com.branelia.kingdoms.BD.protocol.ArmyInfo2;
import com.branelia.kingdoms.BD.protocol.ArmyInfoList;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to SkillListRequest: one group per entry, in the order received.
 */
public class SkillListResponse extends BaseResponse {
	/**
	 * Starts empty, so getGroups gives an empty list rather than null before parsing.
	 */
	private List<GroupAssignment> groups = new ArrayList<GroupAssignment>();

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		ArmyInfoList msg = new ArmyInfoList();
		// The whole body array is decoded into msg in place.
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		for (ArmyInfo2 info : msg.getItems()) {
			groups.add(GroupAssignment.fromMessage(info));
		}
	}

	public List<GroupAssignment> getGroups() {
		return groups;
	}
}
