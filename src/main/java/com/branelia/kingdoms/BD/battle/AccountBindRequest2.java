/*
 * Builds an account-bind request whose body pairs a binding kind with a label, and serializes that
 * body through the inherited writeMessage under the account-bind message type.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.BindingType;
import com.branelia.kingdoms.BD.protocol.KindedLabel;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class AccountBindRequest2 extends BaseRequest {
	private KindedLabel body;
	
	public AccountBindRequest2(BindingType type, String value) {
		this.body = new KindedLabel().setKind(type).setLabel(value);
	}

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_ACCOUNT_BIND.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(body, out);
	}
	
}
