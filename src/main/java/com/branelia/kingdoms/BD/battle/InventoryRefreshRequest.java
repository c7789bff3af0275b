/*
 * Sends only its message type; the refreshed item comes back in InventoryRefreshResponse.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * Refreshes the inventory; no body.
 */
public class InventoryRefreshRequest extends BaseRequest {
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_INVENTORY_REFRESH.getValue();
	}

	/**
	 * Writes nothing, because the refresh takes no parameters.
	 */
	@Override
	protected void writeBody(OutputStream out) {
	}
}
