/*
 * Sends only its message type; the entries come back in EntryInfoQueryResponse as raw CityInfo
 * items.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * Asks for the entry list; no body.
 */
public class EntryInfoQueryRequest extends BaseRequest {
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_ENTRY_INFO_QUERY.getValue();
	}

	/**
	 * Writes nothing, because the query takes no parameters.
	 */
	@Override
	protected void writeBody(OutputStream out) {
	}
}
