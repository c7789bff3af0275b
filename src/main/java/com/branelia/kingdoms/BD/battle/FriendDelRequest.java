/*
 * Requests removing friends: the id list becomes the items of an integer items message, which
 * writeBody serializes through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntegerItemsMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public class FriendDelRequest extends BaseRequest {
	private IntegerItemsMessage body;

	public FriendDelRequest(List<Integer> ids) {
		this.body = new IntegerItemsMessage().setItems(ids);
	}

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_FRIEND_DEL.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
