package com.branelia.kingdoms.BD.battle;

import com.b.a.r;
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
		r.a(array , msg, msg);
		// Only the player part is kept; profile is null until parseResponse runs.
		profile = PlayerProfile.fromProto(msg.getPlayer());
	}
}
