/*
 * Requests removing a city from the favorite fiefs: the constructor wraps the city id in the
 * delete message, and writeBody serializes it through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.FavoriteFiefDelMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class FavoriteFiefDelRequest extends BaseRequest {
	private FavoriteFiefDelMessage body;

	public FavoriteFiefDelRequest(long cityId) {
		this.body = new FavoriteFiefDelMessage().setCityId(Long.valueOf(cityId));
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_FAVORITE_FIEF_DEL.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
