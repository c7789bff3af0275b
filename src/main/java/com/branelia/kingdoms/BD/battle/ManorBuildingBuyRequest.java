/*
 * Sends a manor building purchase as MSG_REQ_MANOR_BUILDING_BUY. Mind the argument order: count
 * goes to count and id goes to the level field of a CountLevelRecord.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.CountLevelRecord;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class ManorBuildingBuyRequest extends BaseRequest{
	private CountLevelRecord request;
	public ManorBuildingBuyRequest(int count, int id){
		request = new CountLevelRecord();
		request.setCount(count).setLevel(id);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_MANOR_BUILDING_BUY.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
