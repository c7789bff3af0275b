/*
 * Requests adding a city to the favorite fiefs: the constructor wraps the city id in the add
 * message, and writeBody serializes it through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.FavoriteFiefAddMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class FavoriteFiefAddRequest extends BaseRequest {
	private FavoriteFiefAddMessage body;
	
	public FavoriteFiefAddRequest(long cityId) {
		this.body = new FavoriteFiefAddMessage().setCityId(Long.valueOf(cityId));
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_FAVORITE_FIEF_ADD.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
