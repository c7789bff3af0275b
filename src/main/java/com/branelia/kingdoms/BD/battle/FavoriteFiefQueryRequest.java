/*
 * Asks for the favorite fief list; writeBody writes nothing, so only the message type identifies
 * the request.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class FavoriteFiefQueryRequest extends BaseRequest {

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_FAVORITE_FIEF_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
	}

}
