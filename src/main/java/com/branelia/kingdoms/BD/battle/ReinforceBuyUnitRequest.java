/*
 * Sends a REINFORCE_BUY_UNIT request carrying a region id and a y then x map position; the message
 * is built once in the constructor.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MapPositionMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * 援助购买部队
 */
public class ReinforceBuyUnitRequest extends BaseRequest {
	
	private MapPositionMessage request;

	public ReinforceBuyUnitRequest(long regionId, int y, int x) {
		request = new MapPositionMessage().setRegionId(regionId).setY(y).setX(x);
	}

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_REINFORCE_BUY_UNIT.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
	
	

}
