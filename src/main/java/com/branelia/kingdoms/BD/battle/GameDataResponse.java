package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Army2;
import com.branelia.kingdoms.BD.protocol.LevelEntryList;
import com.branelia.kingdoms.BD.protocol.PrimarySecondaryList;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to GameDataRequest: the primary and the secondary armies, one Army2 per entry list, in
 * the order received; their leaders are resolved later (CacheMgr.resolveArmies).
 */
public class GameDataResponse extends BaseResponse {
	private List<Army2> primaryData = new ArrayList<Army2>();
	private List<Army2> secondaryData = new ArrayList<Army2>();

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		PrimarySecondaryList msg = new PrimarySecondaryList();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		// An absent part stays an empty list.
		if (msg.hasPrimary()) {
			for (LevelEntryList entry : msg.getPrimary())
				primaryData.add(Army2.fromNetwork(entry));
		}
		if (msg.hasSecondary()) {
			for (LevelEntryList entry : msg.getSecondary())
				secondaryData.add(Army2.fromNetwork(entry));
		}
	}

	public List<Army2> getPrimaryData() {
		return primaryData;
	}

	public List<Army2> getSecondaryData() {
		return secondaryData;
	}
}
