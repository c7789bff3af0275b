/*
 * Packs the arena defence entries and an optional troop list into one message and sends it as an
 * ARENA_CONF request; the body is fixed at construction.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.protocol.ItemListMessage2;
import com.branelia.kingdoms.BD.protocol.MListMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.TimedLevelCountMessage;

import java.io.OutputStream;
import java.util.List;

/**
 * 竞技场保存军队配置
 */
public class ArenaConfRequest extends BaseRequest {

	private ItemListMessage2 request;

	public ArenaConfRequest(List<TimedLevelCountMessage>  defs,
			List<GarrisonUnit> troops) {
		request = new ItemListMessage2().setItems(defs);
		// The troop detail is attached only for a non-empty list, so both null and empty leave the
		// detail field unset instead of sending an empty list.
		if (troops != null && !troops.isEmpty()) {
			request.setDetail(new MListMessage().setItems(GarrisonUnit
					.toMessages(troops)));
		}
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_ARENA_CONF.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}

}
