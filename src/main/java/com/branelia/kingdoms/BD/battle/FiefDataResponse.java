/*
 * Decodes a RecordList reply into the fief status list and the effect slots of its info part,
 * which BattleMessageMapper.fill maps onto a ServerSnapshot; only effectSlots is kept.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.ListPatch;
import com.branelia.kingdoms.BD.model.Reward2;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.protocol.PlayerStatus;
import com.branelia.kingdoms.BD.protocol.RecordList;

import java.util.List;

public class FiefDataResponse extends BaseResponse {
	List<PlayerStatus> fiefs;
	ListPatch<Reward2>[] fiefSlots;
	
	public List<PlayerStatus> getFiefs() {
		return fiefs;
	}

	@Override
	public void parseResponse(byte[] temp, int offset) throws Exception {
		RecordList response = new RecordList();
		ProtobufIOUtil.mergeFrom(temp, response, response);
		fiefs = response.getItemsList();
		// A new snapshot per parse keeps slots from an earlier reply from leaking in.
		ServerSnapshot snapshot = new ServerSnapshot();
		BattleMessageMapper.fill(response.getInfo(), snapshot);
		fiefSlots = snapshot.effectSlots;
	}

	public ListPatch<Reward2>[] getFiefSlots() {
		return fiefSlots;
	}
}
