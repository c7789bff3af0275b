/*
 * Sends a purchase of a building in a fief as MSG_REQ_FIEF_BUILDING_BUY. The template argument
 * becomes the message's building id and count becomes its amount.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.FiefBuildingBuyMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class FiefBuildingBuyRequest extends BaseRequest{
	private FiefBuildingBuyMessage request;
	
	public FiefBuildingBuyRequest(int fiefId, int template, long count){
		request = new FiefBuildingBuyMessage();
		request.setFiefId(fiefId).setBuildingId(template).setAmount(count);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_FIEF_BUILDING_BUY.getValue();
	}
	
	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
