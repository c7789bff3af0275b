/*
 * Decodes an ItemList and turns each PlayerStats entry into a MarchInfo, keeping the server's
 * order.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.MarchInfo;
import com.branelia.kingdoms.BD.protocol.ItemList;
import com.branelia.kingdoms.BD.protocol.PlayerStats;

import java.util.ArrayList;
import java.util.List;

public class BriefBattleInfoResponse extends BaseResponse{
	private List<MarchInfo> briefBattles = new ArrayList<MarchInfo>();
	
	public List<MarchInfo> getBriefBattles() {
		return briefBattles;
	}
	
	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		ItemList response = new ItemList();
		ProtobufIOUtil.mergeFrom(data, response, response);
		
		// The list is never cleared, so parsing twice on one instance appends a second set.
		for(PlayerStats stats: response.getItems()){
			briefBattles.add(MarchInfo.fromDto(stats));
		}
	}
}
