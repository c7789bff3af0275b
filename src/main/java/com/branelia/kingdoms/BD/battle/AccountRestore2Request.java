/*
 * Builds an account-restore record once, in the constructor, from the user id, slot index, title
 * and the encoded client key, and writes it as the body of an ACCOUNT_RESTORE2 message.
 */
package com.branelia.kingdoms.BD.battle;

import com.b.a.b;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.ExtendedSlotRecord;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * 自定义恢复帐号
 */
public class AccountRestore2Request extends BaseRequest {
	private ExtendedSlotRecord request;

	public AccountRestore2Request(int userId, int slotIdx, String title) {
		// Rank is fixed at 1, and GameContext.clientKey must be set before construction or the
		// getEncoded call throws.
		request = new ExtendedSlotRecord().setIndex(userId)
				.setSlot(slotIdx).setExtra(b.b(GameContext.clientKey.getEncoded()))
				.setTitle(title).setRank(1);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_ACCOUNT_RESTORE2.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}

}
