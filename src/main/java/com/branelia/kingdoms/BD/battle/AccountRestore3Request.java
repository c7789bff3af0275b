/*
 * Builds an account-restore record once, in the constructor, from the region id, title, summary
 * and the encoded client key, and writes it as the body of an ACCOUNT_RESTORE3 message.
 */
package com.branelia.kingdoms.BD.battle;

import com.b.a.b;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.IndexedNoteRecord;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * 自定义恢复帐号
 */
public class AccountRestore3Request extends BaseRequest {
	private IndexedNoteRecord request;

	public AccountRestore3Request(int regionId, String title, String summary) {
		// The client key is read at construction, so GameContext.clientKey must already be set
		// when this object is made.
		request = new IndexedNoteRecord()
				.setIndex(regionId)
				.setTitle(title).setExtra(b.b(GameContext.clientKey.getEncoded()))
				.setSummary(summary);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_ACCOUNT_RESTORE3.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}

}
