package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.TypedLevelMessage;
import com.branelia.kingdoms.BD.protocol.UserRankType;

import java.io.OutputStream;

/**
 * Asks for one page of a ranking's map tiles.
 */
public class MapTileRequest extends BaseRequest {
	private TypedLevelMessage request;

	public MapTileRequest(UserRankType rankType, PagedList page) {
		// The page's offset goes as amount and its size as level.
		request = new TypedLevelMessage().setKind(rankType).setAmount(page.getOffset()).setLevel((int) page.getPageSize());
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_MAP_TILE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
