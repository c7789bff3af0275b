/*
 * Decodes a PairRecord reply into a guild position and, when present, applies its config to the
 * shared player statuses.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.PairRecord;

public class GuildMemberResponse extends BaseResponse {
	private Item2 guild;
	private PairRecord membership;
	
	public Item2 getGuild() {
		return guild;
	}

	@Override
	public void parseResponse(byte[] temp, int offset) throws Exception {
		membership = new PairRecord();
		ProtobufIOUtil.mergeFrom(temp, membership, membership);
		if (membership.hasConfig()) {
			// Holds the CityState.player monitor during the update, excluding other blocks
			// synchronized on the same object.
			synchronized (CityState.player) {
				CityState.player.updateStatuses(membership.getConfig());
			}
		}
		guild = Item2.fromMessage(membership.getPosition());
	}

}
