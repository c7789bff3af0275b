/*
 * Builds a fief hero selection request carrying a fief id, a show value and an optional hero id.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.FiefHeroSelectMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class FiefHeroSelectRequest extends BaseRequest {
	private FiefHeroSelectMessage body;
	
	public FiefHeroSelectRequest(long id, long hero, int show) { 
		body = new FiefHeroSelectMessage().setId(Long.valueOf(id)).setShow(Integer.valueOf(show));
		// The hero id is set only when positive; 0 or a negative value leaves the field out of the
		// message.
		if (hero > 0) {
			body.setHeroId(Long.valueOf(hero));
		}
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_FIEF_HERO_SELECT.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
