/*
 * Decodes a protobuf reply into a SiegeInfo built from its map and a list of CampaignStage
 * entries, one per item; both stay null until parseResponse runs, and startFrom is not used.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.protocol.MapListMessage;

import java.util.ArrayList;
import java.util.List;

public class GuildDataResponse extends BaseResponse{
	private SiegeInfo guildData;
	private List<CampaignStage> guildMembers;

	public SiegeInfo getGuildData(){
		return guildData;
	}

	@Override
	public void parseResponse(byte[] array, int startFrom) throws Exception {
		MapListMessage msg = new MapListMessage();
		ProtobufIOUtil.mergeFrom(array , msg, msg);
		guildData = SiegeInfo.create(msg.getMap());
		
		// A fresh list is made on each parse, so a reply with no items gives an empty list from
		// the getter, not null.
		guildMembers = new ArrayList<CampaignStage>();
		if(msg.hasItems()){
			for(int i = 0 ; i < msg.getItemCount(); i++){
				CampaignStage cs = CampaignStage.fromMessage(msg.getItem(i));
				guildMembers.add(cs);
			}
		}
	}

	public List<CampaignStage> getGuildMembers() {
		return guildMembers;
	}

}
