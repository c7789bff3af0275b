/*
 * Decodes a protobuf player message and turns its player part into a PlayerProfile through
 * PlayerProfile.fromProto; the profile is null until parseResponse runs, and startFrom is not
 * used.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.protocol.PlayerMessage;

public class PlayerProfileResponse extends BaseResponse{
	private PlayerProfile profile;
	public PlayerProfile getProfile(){
		return profile;
	}

	@Override
	public void parseResponse(byte[] array, int startFrom) throws Exception {
		PlayerMessage msg = new PlayerMessage();
		ProtobufIOUtil.mergeFrom(array , msg, msg);
		profile = PlayerProfile.fromProto(msg.getPlayer());
	}
}
