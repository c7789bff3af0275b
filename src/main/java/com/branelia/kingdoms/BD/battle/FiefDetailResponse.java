/*
 * Decodes a HeaderItemMessage, and the header becomes the fief model kept for getFief. The item
 * becomes a Reward2, which is added straight to the shared message store with a null second
 * argument and is not kept here.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.config.CityState;
import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Reward2;
import com.branelia.kingdoms.BD.protocol.HeaderItemMessage;

public class FiefDetailResponse extends BaseResponse{
	private Item2 fief;
	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		HeaderItemMessage response = new HeaderItemMessage();
		ProtobufIOUtil.mergeFrom(data, response, response);
		fief = Item2.fromMessage(response.getHeader());
		Reward2 reward = Reward2.fromMessage(response.getItem());
		CityState.messages.add(reward, null);
	}
	
	public Item2 getFief(){
		return fief;
	}
}
