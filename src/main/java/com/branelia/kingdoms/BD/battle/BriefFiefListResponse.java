package com.branelia.kingdoms.BD.battle;

import com.b.a.r;
import com.branelia.kingdoms.BD.protocol.BriefInfo;
import com.branelia.kingdoms.BD.protocol.BriefInfoList;

import java.util.ArrayList;
import java.util.List;

public class BriefFiefListResponse extends BaseResponse{
	private List<BriefInfo> fiefs = new ArrayList<BriefInfo>();
	
	public List<BriefInfo> getFiefs(){
		return fiefs;
	}
	
	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		BriefInfoList response = new BriefInfoList();
		r.a(data, response, response);
		
		fiefs.addAll(response.getItems());
	}
}
