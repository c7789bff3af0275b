/*
 * Parses a devour reply as an ItemSlotPair and builds the Item2 result from its config and an
 * Officer from its detail. That Officer is then added to the shared CityState.cities collection.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.ItemSlotPair;

public class HeroDevourResponse extends BaseResponse {
	private Item2 result;
	private Officer reward;
    public Item2 getResult() {
        return result;
    }
    
    @Override
    public void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
        ItemSlotPair msg = new ItemSlotPair();
        ProtobufIOUtil.mergeFrom(bodyBuffer, msg, msg);
        result = Item2.fromMessage(msg.getConfig());
        
        reward = Officer.fromResponse(msg.getDetail());        
        // A null Officer from fromResponse is kept as the reward but never added to the cities, so
        // getReward can return null.
        if (reward != null) {
            CityState.cities.addHero(reward);
        }
    }

    public Officer getReward() {
        return reward;
    }
}
