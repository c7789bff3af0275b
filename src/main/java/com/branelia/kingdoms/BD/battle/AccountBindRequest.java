/*
 * Builds an account-binding request from a binding kind, label, amount and level, and sends it as
 * MSG_REQ_ACCOUNT_BIND2 with the encoded KindedAmount as its body.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.BindingType;
import com.branelia.kingdoms.BD.protocol.KindedAmount;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class AccountBindRequest extends BaseRequest{
	private KindedAmount request;
	
	public AccountBindRequest(BindingType bindingType, String label, int amount, int level){
		request = new KindedAmount().setKind(bindingType).setLabel(label).setAmount(amount);
		if(amount != 0)
			request.setAmount(Integer.valueOf(amount));
		// Level is only set for non-zero values; a zero level leaves that field untouched.
		if(level != 0)
			request.setLevel(level);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_ACCOUNT_BIND2.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
