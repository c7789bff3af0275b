/*
 * Builds the MSG_REQ_ACCOUNT_QUERY_PARTNER request; the constructor fills a MachineRequest with
 * the code, the account name and the encoded client key, and writeBody serializes it through
 * writeMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.MachineRequest;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class AccountQueryPartnerRequest extends BaseRequest{
	private MachineRequest body;
	/**
	 * GameContext.clientKey must already be set, because its getEncoded is called here and a null
	 * key would throw.
	 */
	public AccountQueryPartnerRequest(int code, String accountName)
	{
		// the encoded client key travels with the account query
		com.b.a.b keyBytes = com.b.a.b.b(GameContext.clientKey.getEncoded());
		this.body=new MachineRequest();
		body.setCode(code);
		body.setMessage(accountName);
		body.setPayload(keyBytes);
	}
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_ACCOUNT_QUERY_PARTNER.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
