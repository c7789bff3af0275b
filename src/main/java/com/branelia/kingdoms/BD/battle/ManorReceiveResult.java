/*
 * Decodes a manor-receive reply from a SquadInfo message into the lord, a model CityState fief and
 * a list of ids, and pushes the fief values and reward units into shared config.CityState state.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Reward2;
import com.branelia.kingdoms.BD.protocol.HonorPair;
import com.branelia.kingdoms.BD.protocol.SquadInfo;

import java.util.List;

public class ManorReceiveResult extends BaseResponse{
	private Item2 lord;
	private CityState fief;
	private List<Integer> ids;
	
	public Item2 getLord() {
		return lord;
	}

	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		SquadInfo m = new SquadInfo();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, m, m);
		this.lord = Item2.fromMessage(m.getHeader());
		this.fief = CityState.fromMessage(m.getVector());
		// bonusData copies from the same object kept in fief.
		com.branelia.kingdoms.BD.config.CityState.bonusData.copyFrom(this.fief);
		// Each HonorPair becomes a Reward2 added to the shared messages with a null second
		// argument; an empty units list adds nothing.
		for(HonorPair unit : m.getUnits())
			com.branelia.kingdoms.BD.config.CityState.messages.add(Reward2.fromMessage(unit), null);
		this.ids = m.getIds();
	}
}
