/*
 * Sends a building reset for a fief as MSG_REQ_BUILDING_RESET, with fiefId as the value and amount
 * as the amount of an IntLongMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntLongMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class BuildingResetRequest extends BaseRequest{
	private IntLongMessage request;
	
	public BuildingResetRequest(final int fiefId, final long amount){
		request = new IntLongMessage().setValue(fiefId).setAmount(amount);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_BUILDING_RESET.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
	
}
