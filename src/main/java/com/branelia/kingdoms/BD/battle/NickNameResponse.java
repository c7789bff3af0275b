/*
 * Decodes a protobuf name message and keeps its name string, which is null until parseResponse has
 * run; startFrom is ignored and the whole array is decoded.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.NameMessage;

public class NickNameResponse extends BaseResponse {
    private String nickName;

    /**
     * @return the nickName
     */
    public String getNickName() {
        return nickName;
    }

    @Override
    protected void parseResponse(byte[] array, int startFrom) throws Exception {
        NameMessage msg = new NameMessage();
        ProtobufIOUtil.mergeFrom(array, msg, msg);
        nickName = msg.getName();
    }
}
