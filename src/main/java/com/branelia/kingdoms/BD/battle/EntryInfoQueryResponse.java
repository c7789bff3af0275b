package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.CityInfo;
import com.branelia.kingdoms.BD.protocol.EntryList;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to EntryInfoQueryRequest: the raw entry list.
 */
public class EntryInfoQueryResponse extends BaseResponse {
	private List<CityInfo> data = new ArrayList<CityInfo>();

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		EntryList msg = new EntryList();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		data = msg.getEntries();
	}

	/** The raw entries; EntryInfo.fromData turns them into EntryInfo objects. */
	public List<CityInfo> getData() {
		return data;
	}
}
