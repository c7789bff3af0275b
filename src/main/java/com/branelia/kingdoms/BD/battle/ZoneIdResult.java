/*
 * Decodes a LongHolder reply and keeps its value as the zone id, which reads 0 before
 * parseResponse runs.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LongHolder;

public class ZoneIdResult extends BaseResponse{
	private long zoneId;
	
	public long getZoneId() {
		return zoneId;
	}

	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		LongHolder m = new LongHolder();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, m, m);
		this.zoneId = m.getValue();
	}
}
