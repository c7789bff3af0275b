/*
 * Sends MSG_REQ_MANOR_POP_RECOVER with no parameters, so writeBody writes no body bytes.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class ManorPopRecoverRequest extends BaseRequest{
	
	public ManorPopRecoverRequest(){
	}
	
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_MANOR_POP_RECOVER.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
	}

}
