/*
 * Sends a RICH_OTHER_USER_INFO_QUERY request carrying the index and the time, with the time placed
 * in the message's amount field; the body is fixed at construction.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.PairMessage;

import java.io.OutputStream;

public class RichOtherUserInfoRequest extends BaseRequest {
	private PairMessage req;
	
	public RichOtherUserInfoRequest(int index,long time) {
		req = new PairMessage().setIndex(index).setAmount(time);
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_RICH_OTHER_USER_INFO_QUERY.getValue();
	}
	
	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(req, os);
	}
	
}
