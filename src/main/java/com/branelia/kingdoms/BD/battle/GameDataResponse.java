package com.branelia.kingdoms.BD.battle;

import com.b.a.r;
import com.branelia.kingdoms.BD.protocol.LevelEntryList;
import com.branelia.kingdoms.BD.protocol.PrimarySecondaryList;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to GameDataRequest: the primary and the secondary game data.
 */
public class GameDataResponse extends BaseResponse {
	private List<LevelEntryList> primaryData = new ArrayList<LevelEntryList>();
	private List<LevelEntryList> secondaryData = new ArrayList<LevelEntryList>();

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		PrimarySecondaryList msg = new PrimarySecondaryList();
		r.a(body, msg, msg);
		// An absent part stays an empty list.
		if (msg.hasPrimary())
			primaryData = msg.getPrimary();
		if (msg.hasSecondary())
			secondaryData = msg.getSecondary();
	}

	public List<LevelEntryList> getPrimaryData() {
		return primaryData;
	}

	public List<LevelEntryList> getSecondaryData() {
		return secondaryData;
	}
}
