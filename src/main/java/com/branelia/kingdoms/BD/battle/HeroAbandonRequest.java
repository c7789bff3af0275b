/*
 * Abandons heroes by id, placing a single long id and a list of long ids in a LongLongListMessage
 * only when each carries a value.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;
import java.util.List;

import com.branelia.kingdoms.BD.protocol.LongLongListMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class HeroAbandonRequest extends BaseRequest{
	private LongLongListMessage request;


	public HeroAbandonRequest(long id, List<Long> idList) {
		request = new LongLongListMessage();
		// An id of 0 or below, a null list or an empty list leaves that field unset, so either the
		// single id or the list can be sent alone.
		if(id>0)
			request.setLongValue(id);
		if(idList!=null && !idList.isEmpty())
			request.setLongList(idList);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_ABANDON.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
	
	

}
