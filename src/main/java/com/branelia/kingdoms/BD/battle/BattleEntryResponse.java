/*
 * Decodes a HeaderBodyMessage reply: the header becomes an Item2 owner and the body is kept as the
 * CampaignChapter entry. Nothing outside this object is changed.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.CampaignChapter;
import com.branelia.kingdoms.BD.protocol.HeaderBodyMessage;

public class BattleEntryResponse extends BaseResponse {
	
	private Item2 owner;
	private CampaignChapter entry;

	public BattleEntryResponse() {
	}

	public CampaignChapter getEntry() {
		return entry;
	}

	public Item2 getOwner() {
		return owner;
	}

	@Override
	public void parseResponse(byte[] b, int start) throws Exception {
		HeaderBodyMessage msg = new HeaderBodyMessage();
		// msg is both target and schema. Both fields stay null until parseResponse runs.
		io.protostuff.ProtobufIOUtil.mergeFrom(b, msg, msg);
		owner = Item2.fromMessage(msg.getHeader());
		entry = msg.getBody();
	}

}
