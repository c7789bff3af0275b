/*
 * Decodes the body as an AllianceDetailList and passes its items to
 * BattleMessageMapper.toBattleEntries, which builds the RecordWrapper list.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.protocol.AllianceDetailList;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to TroopListRequest: one page of records, in the order received.
 */
public class TroopListResponse extends BaseResponse {
	/**
	 * Empty at first, so getRecords gives a list rather than null before parseResponse runs.
	 */
	private List<RecordWrapper> records = new ArrayList<RecordWrapper>();

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		AllianceDetailList msg = new AllianceDetailList();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		// The mapper's list replaces the initial one instead of being added to it.
		records = BattleMessageMapper.toBattleEntries(msg.getItems());
	}

	public List<RecordWrapper> getRecords() {
		return records;
	}
}
