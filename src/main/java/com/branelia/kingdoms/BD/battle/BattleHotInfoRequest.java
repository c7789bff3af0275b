/*
 * Sends just the 14-byte header under the hot-battle message type; BattleListResponse2 reads the
 * answer.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * Asks for the hot battles; no body.
 */
public class BattleHotInfoRequest extends BaseRequest {
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_BATTLE_HOT_INFO.getValue();
	}

	/**
	 * Writing nothing leaves the header's body length at 0.
	 */
	@Override
	protected void writeBody(OutputStream out) {
	}
}
