/*
 * Sends a SERVER_WHERE request with an empty body, and overrides getCityId to report the player's
 * city id, or 0 while GameContext has no Android context.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class ServerWhereRequest extends BaseRequest {

	public ServerWhereRequest() {
	}

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_SERVER_WHERE.getValue();
	}

	@Override
	protected void writeBody(OutputStream bos) {
		
	}

	@Override
	protected int getCityId() {
		// PlayerState is not consulted at all when there is no context.
		if(GameContext.getContext()==null){
			return 0;
		}
		return PlayerState.getInstance().getCityId();
	}

}
