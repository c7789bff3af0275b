/*
 * Parses a guild invite reply as a SingleInfo and keeps only the Item2 built from its header.
 * getResult returns null until parseResponse has run.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.SingleInfo;

public class GuildInviteAskResponse extends BaseResponse {
    private Item2 result;
    
    public Item2 getResult() {
        return result;
    }

    @Override
    public void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
        SingleInfo ack = new SingleInfo();
        ProtobufIOUtil.mergeFrom(bodyBuffer, ack, ack);
        result = Item2.fromMessage(ack.getHeader());      
    }
}
