package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.BattleLogInfo;

/**
 * Answer to BattleLogInfoRequest: the battle's log.
 */
public class BattleInfoResponse3 extends BaseResponse {
	private BattleLogInfo battleLogInfo;

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		BattleLogInfo msg = new BattleLogInfo();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		battleLogInfo = msg;
	}

	/** Null until the answer is parsed. */
	public BattleLogInfo getBattleLogInfo() {
		return battleLogInfo;
	}
}
