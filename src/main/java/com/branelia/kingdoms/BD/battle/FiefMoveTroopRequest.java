/*
 * Builds a request that moves troops to a plot of a fief, with an optional hero and an optional
 * troop list.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.protocol.FiefMoveTroopMessage;
import com.branelia.kingdoms.BD.protocol.MListMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public class FiefMoveTroopRequest extends BaseRequest {
	private FiefMoveTroopMessage body;

	public FiefMoveTroopRequest(long fiefId, int plotIndex, List<GarrisonUnit> troop, long heroId) {
		this.body = new FiefMoveTroopMessage().setFiefId(Long.valueOf(fiefId)).setPlotIndex(Integer.valueOf(plotIndex));
		// A hero id of 0 or less leaves the hero field unset.
		if (heroId > 0) {
			body.setHeroId(Long.valueOf(heroId));
		}
		// Troop is attached only when non-null and non-empty, converted by GarrisonUnit.toMessages
		// and wrapped in an MListMessage.
		if (troop != null && !troop.isEmpty()) {
			this.body.setTroop(new MListMessage().setItems(GarrisonUnit.toMessages(troop)));
		}
	}

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_FIEF_MOVE_TROOP.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}
}
