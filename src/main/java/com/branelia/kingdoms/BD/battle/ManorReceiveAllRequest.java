/*
 * Builds the receive-all request, whose body is a BoolMessage that the constructor always sets to
 * enabled false.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.BoolMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

/**
 * 全部领取
 *
 */
public class ManorReceiveAllRequest extends BaseRequest{

	private BoolMessage request;
	
	public ManorReceiveAllRequest(){
		request = new BoolMessage().setEnabled(false);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_MANOR_RECEIVE_ALL.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);

	}

}
