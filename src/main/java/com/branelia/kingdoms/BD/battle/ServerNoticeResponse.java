/*
 * Keeps no result of its own: it decodes a container message and hands its data to
 * CityState.player.update, so parsing only changes that shared player state.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.protocol.PeContainer;

public class ServerNoticeResponse extends BaseResponse{

	@Override
	public void parseResponse(byte[] array, int startFrom) throws Exception {
		PeContainer msg = new PeContainer();
		ProtobufIOUtil.mergeFrom(array , msg, msg);
		CityState.player.update(msg.getData());
	}
	
}
