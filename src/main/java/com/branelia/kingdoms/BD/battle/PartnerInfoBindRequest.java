/*
 * Builds MSG_REQ_PARTNER_INFO_BIND: the constructor puts code, customType and partnerAccount into
 * the code, title and message fields of a MachineNotice, which writeBody serializes.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MachineNotice;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class PartnerInfoBindRequest extends BaseRequest{
	private MachineNotice body;
	public PartnerInfoBindRequest(int code, String customType,  String partnerAccount)
	{
		this.body=new MachineNotice();
		body.setCode(code);
		body.setTitle(customType);
		body.setMessage(partnerAccount);
	}
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_PARTNER_INFO_BIND.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
