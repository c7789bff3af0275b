/*
 * Decodes a protobuf message with a count and a name and wraps the two as a CityInfo2, which stays
 * null until parseResponse runs; startFrom is ignored.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.protocol.CountedName;

public class UserInfoResponse extends BaseResponse {
    private CityInfo2 userInfo;

    public CityInfo2 getUserInfo() {
        return userInfo;
    }

    @Override
    protected void parseResponse(byte[] array, int startFrom) {
       CountedName msg = new CountedName();
       ProtobufIOUtil.mergeFrom(array, msg, msg);
       userInfo = new CityInfo2(msg.getCount(), msg.getName());
    }

}
