/*
 * Requests brief fief data for a list of fief ids, passing the list as given to a LongListMessage
 * sent as MSG_REQ_FIEF_QUERY_BRIEF.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LongListMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public class FiefQueryBriefRequest extends BaseRequest{
	private LongListMessage request;
	
	public FiefQueryBriefRequest(List<Long> ids) {
		request = new LongListMessage().setIds(ids);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_FIEF_QUERY_BRIEF.getValue();
	}
	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
