/*
 * Decodes a guild log bundle into its data type, a list of raw log entries and a list of donation
 * logs converted to the model GuildDonateLog.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.GuildDonateLog;
import com.branelia.kingdoms.BD.protocol.GuildDataType;
import com.branelia.kingdoms.BD.protocol.GuildLogBundle;
import com.branelia.kingdoms.BD.protocol.GuildLogEntry;

import java.util.ArrayList;
import java.util.List;

public class StaticDataResponse extends BaseResponse{
	private List<GuildLogEntry> dataList = new ArrayList<GuildLogEntry>();
	private List<GuildDonateLog> extraList = new ArrayList<GuildDonateLog>();
	
	private GuildDataType dataType;
	
	public List<GuildLogEntry> getDataList(){
		return dataList;
	}

	@Override
	public void parseResponse(byte[] array, int startFrom) throws Exception {
		GuildLogBundle msg = new GuildLogBundle();
		ProtobufIOUtil.mergeFrom(array , msg, msg);
		dataType = msg.getType();
		
		// dataList is replaced on each parse, but extraList is only appended to, so parsing twice
		// into one object keeps the earlier donation entries.
		dataList = new ArrayList<GuildLogEntry>();
		if(msg.getItemsCount() > 0){
			for(GuildLogEntry pme : msg.getItems()){
				dataList.add(pme);
			}
		}
		
		if(msg.getEntriesCount() > 0){
			// The fully qualified protocol type is needed because the model class with the same
			// simple name is imported.
			for(com.branelia.kingdoms.BD.protocol.GuildDonateLog entry : msg.getEntries())
				extraList.add(GuildDonateLog.fromMessage(entry));
		}
	}

	public List<GuildDonateLog> getExtraList() {
		return extraList;
	}
	
}
