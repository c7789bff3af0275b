/*
 * Requests brief user info for the given user ids through an IntListPayload sent as
 * MSG_REQ_BRIEF_USER_INFO_QUERY. The list is passed through as given.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntListPayload;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public class BriefUserInfoQueryRequest extends BaseRequest{
	private IntListPayload request;
	
	public BriefUserInfoQueryRequest(List<Integer> userIds){
		request = new IntListPayload().setIds(userIds);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_BRIEF_USER_INFO_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
