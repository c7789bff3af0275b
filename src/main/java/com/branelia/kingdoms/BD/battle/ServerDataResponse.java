/*
 * Decodes a composite protobuf reply and builds a RoleCache from its header, body, footer and
 * trailer parts, which getServerData then returns.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.RoleCache;
import com.branelia.kingdoms.BD.protocol.CompositeRecord;

public class ServerDataResponse extends BaseResponse {
	private RoleCache serverData;
	
	public RoleCache getServerData() {
		return serverData;
	}


	@Override
	public void parseResponse(byte[] array, int startFrom) throws Exception {
		CompositeRecord msg = new CompositeRecord();
		ProtobufIOUtil.mergeFrom(array, msg, msg);
		// The RoleCache is built first because the cache update below derives its state from it.
		serverData = RoleCache.create(
				msg.getHeader(), msg.getBody(), msg.getFooter(), msg.getTrailer());
		// Each parse also updates CacheMgr.userCache, so reading this response changes shared
		// state.
		CacheMgr.userCache.updateUser(serverData.buildState());
	}
}
