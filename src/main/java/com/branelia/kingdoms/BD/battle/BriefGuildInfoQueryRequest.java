/*
 * Requests brief info for the given guild ids, handing the list as given to an IntListMessage sent
 * as MSG_REQ_BRIEF_GUILD_INFO_QUERY.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntListMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public class BriefGuildInfoQueryRequest extends BaseRequest{
	private IntListMessage request;
	
	public BriefGuildInfoQueryRequest(List<Integer> guildIds){
		request = new IntListMessage().setIds(guildIds);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_BRIEF_GUILD_INFO_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
