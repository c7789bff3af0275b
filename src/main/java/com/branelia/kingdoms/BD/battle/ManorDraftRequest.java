/*
 * Builds the manor draft request by packing the four constructor integers, in order, into a
 * QuadIntMessage that is written as the body.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.QuadIntMessage;

import java.io.OutputStream;

/**
 * 征兵
 *
 */
public class ManorDraftRequest extends BaseRequest{

	private QuadIntMessage request;
	
	public ManorDraftRequest(int first,int second,int third,int fourth){
		// first through fourth map to the message fields of the same names.
		request = new QuadIntMessage()
						.setFirst(first)
						.setSecond(second)
						.setThird(third)
						.setFourth(fourth);
	}
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_MANOR_DRAFT.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		
		writeMessage(request, out);
		
	}

}
