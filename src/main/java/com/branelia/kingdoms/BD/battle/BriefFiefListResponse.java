/*
 * Decodes an ItemList and keeps its PlayerStats entries as they are, with no conversion.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.ItemList;
import com.branelia.kingdoms.BD.protocol.PlayerStats;

import java.util.ArrayList;
import java.util.List;

public class BriefFiefListResponse extends BaseResponse{
	private List<PlayerStats> fiefs = new ArrayList<PlayerStats>();
	
	public List<PlayerStats> getFiefs(){
		return fiefs;
	}
	
	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		ItemList response = new ItemList();
		ProtobufIOUtil.mergeFrom(data, response, response);
		
		// Entries are appended to the existing list rather than replacing it.
		fiefs.addAll(response.getItems());
	}
}
