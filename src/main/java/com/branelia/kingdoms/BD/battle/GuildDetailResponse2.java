/*
 * Decodes a guild detail body into a TaskListInfo and exposes both the raw message and an Item2
 * built from its header. Both getters return null until parseResponse has run.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.TaskListInfo;

public class GuildDetailResponse2 extends BaseResponse {
    private Item2 result;
    private TaskListInfo detail;
    
    
    public Item2 getResult() {
        return result;
    }

    @Override
    public void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
        detail = new TaskListInfo();
        ProtobufIOUtil.mergeFrom(bodyBuffer, detail, detail);
        result = Item2.fromMessage(detail.getHeader());
    }


    public TaskListInfo getDetail() {
        return detail;
    }


  
    
}
