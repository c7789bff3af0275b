/*
 * Decodes a RowList and converts each ChatMessage row into a BuildSlot, in order.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.protocol.ChatMessage;
import com.branelia.kingdoms.BD.protocol.RowList;

import java.util.ArrayList;
import java.util.List;

public class BriefGuildInfoResponse extends BaseResponse{
	private List<BuildSlot> guilds = new ArrayList<BuildSlot>();
	
	public List<BuildSlot> getGuilds() {
		return guilds;
	}
	
	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		RowList response = new RowList();
		ProtobufIOUtil.mergeFrom(data, response, response);
		
		// Rows are read only when the count is positive, so an empty reply leaves guilds as an
		// empty list rather than null.
		if(response.getRowCount() > 0){
			for(ChatMessage chat : response.getRows())
				guilds.add(BuildSlot.fromRecord(chat));
		}
	}
}
