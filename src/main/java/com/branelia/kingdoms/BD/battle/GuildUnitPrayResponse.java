/*
 * Parses a prayer reply as a TaskSummaryInfo and splits it into three values for the getters: the
 * HonorEntry list from its tasks, an Item2 from its header, and an HonorEntryList from its
 * summary.
 */
package com.branelia.kingdoms.BD.battle;

import java.util.List;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.HonorEntry;
import com.branelia.kingdoms.BD.protocol.HonorEntryList;
import com.branelia.kingdoms.BD.protocol.TaskSummaryInfo;

public class GuildUnitPrayResponse extends BaseResponse {
	private TaskSummaryInfo response;
	private List<HonorEntry> units;
	/**
	 * The summary is kept exactly as decoded and returned by getReward, and no player or city
	 * state is updated from it here.
	 */
	private HonorEntryList reward;
	private Item2 result;

	public Item2 getResult() {
		return result;
	}

	@Override
	public void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
		response = new TaskSummaryInfo();
		ProtobufIOUtil.mergeFrom(bodyBuffer, response, response);
		units = response.getTasks();
		result = Item2.fromMessage(response.getHeader());
		reward = response.getSummary();
	}

	public List<HonorEntry> getUnits() {
		return units;
	}

	public HonorEntryList getReward() {
		return reward;
	}

}
