/*
 * Decodes an item-list reply and converts its items into CampaignStage objects.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.protocol.ItemListMessage3;

import java.util.ArrayList;
import java.util.List;

public class ItemListResult extends BaseResponse{
	private List<CampaignStage> items;
	
	public List<CampaignStage> getItems() {
		// While items is null, for example before parseResponse runs, a new empty list is returned
		// so callers need no null check; that list is not stored.
		return items==null ? new ArrayList<CampaignStage>() : items;
	}

	@Override
	protected void parseResponse(byte[] data, int offset) throws Exception {
		ItemListMessage3 res = new ItemListMessage3();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, res, res);
		items=CampaignStage.fromMessages(res.getItems());
	}
	
	
}
