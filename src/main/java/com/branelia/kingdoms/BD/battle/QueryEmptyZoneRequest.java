/*
 * Builds MSG_REQ_QUERY_EMPTY_ZONE carrying only a time value in a TimeLevelCountMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.TimeLevelCountMessage;

import java.io.OutputStream;

public class QueryEmptyZoneRequest extends BaseRequest{
	private TimeLevelCountMessage body;
	
	public QueryEmptyZoneRequest(long time){
		// body holds the TimeLevelCountMessage that setTime returns; the level and count fields
		// are not set.
		body = new TimeLevelCountMessage().setTime(time);
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_QUERY_EMPTY_ZONE.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
