/*
 * Decodes the item-purchase reply as a ProfileRequest protobuf message and turns its header into
 * an Item2 reward for callers.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ProfileRequest;

public class ItemBuyResponse extends BaseResponse {
    /**
     * Stays null until parseResponse runs.
     */
    private Item2 reward;

    public Item2 getReward() {
        return reward;
    }

    @Override
    protected void parseResponse(byte[] body, int startIndex) throws Exception {
        ProfileRequest msg = new ProfileRequest();
        ProtobufIOUtil.mergeFrom(body, msg, msg);
        reward = Item2.fromMessage(msg.getHeader());
    }
}
