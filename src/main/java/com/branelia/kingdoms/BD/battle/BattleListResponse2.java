/*
 * Turns each CityStats in the server's CityStatsList into a BattleHotInfo and keeps them in a list
 * that callers read through getBattles.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.BattleHotInfo;
import com.branelia.kingdoms.BD.protocol.CityStats;
import com.branelia.kingdoms.BD.protocol.CityStatsList;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to BattleHotInfoRequest: the hot battles, in the order received.
 */
public class BattleListResponse2 extends BaseResponse {
	/**
	 * Starts empty, so an answer with no items gives an empty list rather than null.
	 */
	private List<BattleHotInfo> battles = new ArrayList<BattleHotInfo>();

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		CityStatsList msg = new CityStatsList();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		for (CityStats stats : msg.getItems()) {
			battles.add(BattleHotInfo.fromMessage(stats));
		}
	}

	/**
	 * Hands out the field itself, not a copy.
	 */
	public List<BattleHotInfo> getBattles() {
		return battles;
	}
}
