/*
 * Parses a shop refresh reply as an ExtraInfoAlt, applies any attached reward to the city data of
 * the PlayerState singleton, and then builds the Item2 result from the header.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ExtraInfoAlt;

public class GuildShopRefreshResponse extends BaseResponse {
	private Item2 result;

	public Item2 getResult() {
		return result;
	}
	
	private ExtraInfoAlt extra;
    

	@Override
	public void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
		extra = new ExtraInfoAlt();
		ProtobufIOUtil.mergeFrom(bodyBuffer, extra, extra);
        // When the reply has no reward, the player state is left unchanged and only the result is
        // filled in.
        if (extra.hasReward()) {
            PlayerState.getInstance().updateCityData(extra.getReward());
        }
		result = Item2.fromMessage(extra.getHeader());
	}
}
