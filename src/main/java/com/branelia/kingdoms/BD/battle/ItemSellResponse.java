/*
 * Decodes the item-sale reply as a ProfileResponse protobuf message and turns its header into an
 * Item2 reward for callers.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ProfileResponse;

public class ItemSellResponse extends BaseResponse {
    /**
     * Stays null until parseResponse runs.
     */
    private Item2 reward;

    public Item2 getReward() {
        return reward;
    }

    @Override
    protected void parseResponse(byte[] body, int startIndex) throws Exception {
        ProfileResponse msg = new ProfileResponse();
        ProtobufIOUtil.mergeFrom(body, msg, msg);
        reward = Item2.fromMessage(msg.getHeader());
    }
}
