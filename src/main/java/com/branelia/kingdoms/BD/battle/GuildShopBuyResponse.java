/*
 * Parses a guild shop purchase reply as an ExtraInfo, pushes any reward into the PlayerState
 * singleton, then builds the Item2 result from the header.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ExtraInfo;

public class GuildShopBuyResponse extends BaseResponse {
	private Item2 result;

	public Item2 getResult() {
		return result;
	}
	
	private ExtraInfo extra;
    

	@Override
	public void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
		extra = new ExtraInfo();
		ProtobufIOUtil.mergeFrom(bodyBuffer, extra, extra);
        // The hasReward check leaves the city data untouched when the reply carries no reward, and
        // only the result is set.
        if (extra.hasReward()) {
            PlayerState.getInstance().updateCityData(extra.getReward());
        }
		result = Item2.fromMessage(extra.getHeader());
	}
}
