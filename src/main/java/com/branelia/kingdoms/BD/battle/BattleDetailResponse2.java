/*
 * Decodes a CompositeStatusMessage reply into four parts and pushes two of them into the shared
 * CityState. An officer from the optional footer is added to CityState.cities, and the owner from
 * the header is merged into CityState.bonusData. Parsing therefore changes global state as well as
 * this object.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.CompositeStatusMessage;
import com.branelia.kingdoms.BD.protocol.HonorRankData;
import com.branelia.kingdoms.BD.protocol.UserInfo;

public class BattleDetailResponse2 extends BaseResponse {
	
	private Item2 owner;
	private UserInfo result;
	private HonorRankData detail;
	private Officer extra;

	public BattleDetailResponse2() {
	}

	public Item2 getOwner() {
		return owner;
	}

	@Override
	public void parseResponse(byte[] b, int start) throws Exception {
		CompositeStatusMessage msg = new CompositeStatusMessage();
		io.protostuff.ProtobufIOUtil.mergeFrom(b, msg, msg);
		detail = msg.getBody();
		// Without a footer, extra stays null and no hero is added.
		if(msg.hasFooter()) {
		    extra = Officer.fromResponse(msg.getFooter());
	        CityState.cities.addHero(extra);
	    }
		owner = Item2.fromMessage(msg.getHeader());
		result = msg.getExtra();
		
		// Runs after owner is built, since mergeTroops consumes it.
		CityState.bonusData.mergeTroops(owner);
	}

	public HonorRankData getDetail() {
		return detail;
	}
	
	
	public UserInfo getResult() {
		return result;
	}

    public Officer getExtra() {
        return extra;
    }
}
