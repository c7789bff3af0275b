/*
 * Requests user stat data for a list of ids, set as the values of an integer array message and
 * serialized by writeBody through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntArrayMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public class UserStatRequest extends BaseRequest {
	private IntArrayMessage body;
	
	public UserStatRequest(List<Integer> ids) {
		body = new IntArrayMessage().setValues(ids);
	}

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_USER_STAT_DATA2.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
