/*
 * Requests a fight against an NPC at a given city: the city id and level are boxed into the
 * message, which writeBody serializes through the inherited writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.FiefFightNpcMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class FiefFightNpcRequest extends BaseRequest {
	private FiefFightNpcMessage body;
	
	public FiefFightNpcRequest(long cityId, int level) {
		this.body = new FiefFightNpcMessage().setCityId(Long.valueOf(cityId)).setLevel(Integer.valueOf(level));
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_FIEF_FIGHT_NPC.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}

}
