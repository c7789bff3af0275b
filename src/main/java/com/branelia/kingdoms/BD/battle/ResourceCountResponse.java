package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.protocol.CityDetailContainer;

/**
 * Answer to ResourceCountRequest: the player snapshot (whole or the parts asked for).
 */
public class ResourceCountResponse extends BaseResponse {
	private ServerSnapshot resourceInfo;

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		CityDetailContainer msg = new CityDetailContainer();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		resourceInfo = BattleMessageMapper.fillBattleReport(msg.getData(), new ServerSnapshot());
	}

	/** The player's data as the server sent it, not yet resolved through the cache. */
	public ServerSnapshot getResourceInfo() {
		return resourceInfo;
	}
}
