/*
 * Decodes the manor-info reply as a CityDetail. It keeps the header as an Item2 reward and the
 * location as a model CityState, and it changes no shared state.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.CityDetail;

public class ManorInfoResponse extends BaseResponse{

	private Item2 reward;
	private CityState manor;
	
	public Item2 getReward(){
		return reward;
	}
	
	@Override
	public void parseResponse(byte[] body, int startIndex) throws Exception {
		CityDetail msg = new CityDetail();
		ProtobufIOUtil.mergeFrom(body,msg,msg);
		this.reward = Item2.fromMessage(msg.getHeader());
		this.manor = CityState.fromMessage(msg.getLocation());
	}

	public CityState getManor(){
		return this.manor;
	}
}
