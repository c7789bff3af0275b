/*
 * Decodes a CityInfo2 reply into the manor model from its header and an owner CityState from its
 * location section. Both are exposed through getters and stay null until parsing runs.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.CityInfo2;

public class ManorDetailResponse extends BaseResponse{
	private Item2 manor;
	private CityState owner;
	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		CityInfo2 response = new CityInfo2();
		ProtobufIOUtil.mergeFrom(data, response, response);
		manor = Item2.fromMessage(response.getHeader());
		owner = CityState.fromMessage(response.getLocation());
	}

	public Item2 getManor() {
		return manor;
	}
	
	public CityState getOwner(){
		return owner;
	}
	
}
