/*
 * Builds the battle reinforcement request and sends it as MSG_REQ_BATTLE_REINFOR. It is a
 * RecordMessage carrying the battle id, defender state, rank and guild id, plus optional town
 * values and garrison units.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.protocol.MListMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.protocol.RecordMessage;

import java.io.OutputStream;
import java.util.List;

public class BattleReinforceRequest extends BaseRequest{
	private RecordMessage request;
	
	public BattleReinforceRequest(int rank, long battleId, int defenderState, int guildId, List<GarrisonUnit> units, long town, int towntroop){
		request = new RecordMessage();
		
		// battleId goes to amount, defenderState to count, rank to rank and guildId to points.
		request.setAmount(battleId).setCount(defenderState).setRank(rank).setPoints(guildId);
		// Town and town troop are set only when positive, so 0 or a negative value leaves them
		// unset.
		if(town > 0)
			request.setTimestamp(town);
		if(towntroop > 0)
			request.setLevel(towntroop);
		// Units are attached only for a non-empty list; null and empty are treated alike.
		if(units !=null && !units.isEmpty())
			request.setDetail(new MListMessage().setItems(GarrisonUnit.toMessages(units)));
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_BATTLE_REINFOR.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
