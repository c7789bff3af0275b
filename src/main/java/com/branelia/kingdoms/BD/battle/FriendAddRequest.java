/*
 * Requests adding friends: the id list is set as the items of an integer list message, which
 * writeBody serializes through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntegerListMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public class FriendAddRequest extends BaseRequest {
	private IntegerListMessage body;

	public FriendAddRequest(List<Integer> ids) {
		this.body = new IntegerListMessage().setItems(ids);
	}

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_FRIEND_ADD.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
