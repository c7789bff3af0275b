package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.MapTileBundle;

/**
 * Answer to MapTileRequest: one page of map tiles.
 */
public class MapTileResponse extends BaseResponse {
	private MapTileBundle bundle;

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		MapTileBundle msg = new MapTileBundle();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		bundle = msg;
	}

	/** Null until the answer is parsed. */
	public MapTileBundle getBundle() {
		return bundle;
	}
}
