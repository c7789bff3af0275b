package com.branelia.kingdoms.BD.battle;

import com.b.a.r;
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
		r.a(data, response, response);
		
		fiefs.addAll(response.getItems());
	}
}
