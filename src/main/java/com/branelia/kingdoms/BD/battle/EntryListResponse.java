/*
 * Decodes a CityStatsList reply and turns each CityStats item into a Stats model, in the order
 * received, exposed through getEntries.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Stats;
import com.branelia.kingdoms.BD.protocol.CityStats;
import com.branelia.kingdoms.BD.protocol.CityStatsList;

import java.util.ArrayList;
import java.util.List;

public class EntryListResponse extends BaseResponse{
	private List<Stats> entries;
	
	public List<Stats> getEntries() {
		return entries;
	}

	@Override
	protected void parseResponse(byte[] temp, int offset) throws Exception {
		CityStatsList response = new CityStatsList();
		// The message object also serves as its own protostuff schema.
		ProtobufIOUtil.mergeFrom(temp, response, response);
		// A fresh list per parse drops earlier entries; getEntries is null before any parse.
		entries = new ArrayList<Stats>();
		for(CityStats data : response.getItems()){
			Stats stat = Stats.fromData(data);
			entries.add(stat);
		}		
	}

}
