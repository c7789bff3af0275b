/*
 * Builds the troop-placement request. A MixedRecordMessage carries junShiId as its start time and
 * posNo as its count; ruId and the unit list are added only when given.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.protocol.MListMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.MixedRecordMessage;

import java.io.OutputStream;
import java.util.List;

/**
 * 布阵
 *
 */
public class ManorMoveTroopRequest extends BaseRequest{

	private MixedRecordMessage request;
	
	public ManorMoveTroopRequest(long junShiId,List<GarrisonUnit> units,int posNo,long ruId){
		 request = new MixedRecordMessage()
		 						.setStartTime(junShiId)
		 						.setCount(posNo);
		 // A ruId of 0 or below leaves the end time unset.
		 if(ruId > 0){
			 request.setEndTime(ruId);
		 }
		 // A null or empty list leaves extra unset instead of sending an empty list.
		 if(units != null && !units.isEmpty()){
			 request.setExtra(new MListMessage().setItems(GarrisonUnit.toMessages(units)));
		 }
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_MANOR_MOVE_TROOP.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		
		writeMessage(request, out);

	}

}
