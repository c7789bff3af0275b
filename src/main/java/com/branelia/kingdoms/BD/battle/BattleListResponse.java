/*
 * Decodes a BlockListMessage reply into an Item2 owner and a list of CampaignChapter entries, with
 * no change to shared state.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.BlockListMessage;
import com.branelia.kingdoms.BD.protocol.CampaignChapter;

import java.util.ArrayList;
import java.util.List;

public class BattleListResponse extends BaseResponse {

	private Item2 owner;
	/**
	 * Starts empty, so getEntries never returns null, even when the reply has no items.
	 */
	private List<CampaignChapter> entries = new ArrayList<CampaignChapter>();
	
	public BattleListResponse() {
	}

	public Item2 getOwner() {
		return owner;
	}

	@Override
	public void parseResponse(byte[] b, int start) throws Exception {
		BlockListMessage msg = new BlockListMessage();
		io.protostuff.ProtobufIOUtil.mergeFrom(b, msg, msg);
		owner = Item2.fromMessage(msg.getHeader());
		if (msg.hasItems()) {
			// addAll appends, so a second parse on the same instance keeps the earlier entries
			// too.
			entries.addAll(msg.getItems());
		}
	}

	/**
	 * Returns the list itself, not a copy.
	 */
	public List<CampaignChapter> getEntries() {
		return entries;
	}

}
