/*
 * Decodes a GroupList and wraps each AllianceDetail in a RecordWrapper.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.protocol.AllianceDetail;
import com.branelia.kingdoms.BD.protocol.GroupList;

import java.util.ArrayList;
import java.util.List;

public class BriefUserInfoResponse extends BaseResponse{
	private List<RecordWrapper> users = new ArrayList<RecordWrapper>();
	
	public List<RecordWrapper> getUsers() {
		return users;
	}
	
	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		GroupList response = new GroupList();
		ProtobufIOUtil.mergeFrom(data, response, response);
		
		// Groups are read only when present, so a reply without them leaves users empty, not null.
		if(response.hasGroups()){
			for(AllianceDetail ad : response.getGroups())
				users.add(RecordWrapper.of(ad));
		}
	}
}
