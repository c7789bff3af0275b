/*
 * Sends an account-restore request whose body holds an index, a title, a summary and a key-derived
 * extra field.
 */
package com.branelia.kingdoms.BD.battle;

import com.b.a.b;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.IndexedTitleRecord;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class AccountRestoreRequest extends BaseRequest {
	private IndexedTitleRecord body;

	public AccountRestoreRequest(int index, String title, String content) {
		// GameContext.clientKey must already be set when this runs; its encoded bytes go through
		// b.b and the result fills the extra field.
		body = new IndexedTitleRecord()
				.setIndex(Integer.valueOf(index))
				.setTitle(title)
				.setSummary(content)
				.setExtra(b.b(GameContext.clientKey.getEncoded()));
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_ACCOUNT_RESTORE.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}


}
