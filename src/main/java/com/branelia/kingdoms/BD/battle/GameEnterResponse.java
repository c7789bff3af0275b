/*
 * Decodes the game-enter reply into a status and owner, stores its second value in
 * GameContext.enterState, and records read counters in the shared resource cache.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.ReadLog;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ResourceMessage;

public class GameEnterResponse extends BaseResponse {
	private int status;
	private Item2 owner;
	
	public int getStatus() {
		return status;
	}

	@Override
	protected void parseResponse(byte[] temp, int offset) throws Exception {
		ResourceMessage response = new ResourceMessage();
		ProtobufIOUtil.mergeFrom(temp, response, response);
		status = response.getFirst();
		owner = Item2.fromMessage(response.getDetail());
		GameContext.enterState = response.getSecond();
		// The cache is loaded by ReadLog.load on first use, then the fourth value sets unreadCount
		// and the third lastReadIndex before save persists it.
		if (CityState.resourceCache == null) {
			CityState.resourceCache = ReadLog.load();
		}
		CityState.resourceCache.unreadCount = response.getFourth();
		CityState.resourceCache.lastReadIndex = response.getThird();
		CityState.resourceCache.save();
	}

}
