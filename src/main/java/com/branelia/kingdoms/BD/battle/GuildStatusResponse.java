/*
 * Decodes a BoolInfo reply into two values: an Item2 built from its header, and the boolean flag
 * that isSuccess returns.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.BoolInfo;

public class GuildStatusResponse extends BaseResponse {
    /**
     * This stays false until parseResponse copies the flag, so a response that was never parsed
     * reads as unsuccessful.
     */
    private boolean success;
    private Item2 result;
    
    public Item2 getResult() {
        return result;
    }

    @Override
    public void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
    	BoolInfo ack = new BoolInfo();
        ProtobufIOUtil.mergeFrom(bodyBuffer, ack, ack);
        result = Item2.fromMessage(ack.getHeader()); 
        success = ack.getFlag();
    }

	public boolean isSuccess() {
		return success;
	}
}
