/*
 * Builds the rise-troop request as an ExtendedRecordMessage and sends it as
 * MSG_REQ_BATTLE_RISE_TROOP.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.protocol.ExtendedRecordMessage;
import com.branelia.kingdoms.BD.protocol.MListMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public class BattleRiseTroopRequest extends BaseRequest{
	private ExtendedRecordMessage request;
	
	public BattleRiseTroopRequest(long battleId, int cityId, int minLevel, int maxCount, List<GarrisonUnit> units, long total, int refresh){
		request = new ExtendedRecordMessage();
		// battleId maps to amount, cityId to count, minLevel to level, maxCount to rank and
		// refresh to bonus. These are set even when zero.
		request.setAmount(battleId).setCount(cityId).setLevel(minLevel).setRank(maxCount).setBonus(refresh);
		// total is set only when positive.
		if(total > 0)
			request.setTotal(total);
		// A null or empty unit list sends no detail section. Otherwise GarrisonUnit.toMessages
		// converts the units, which are then wrapped in an MListMessage.
		if(units!=null && !units.isEmpty()){
			request.setDetail(new MListMessage().setItems(GarrisonUnit.toMessages(units)));
		}
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_BATTLE_RISE_TROOP.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
