/*
 * Builds the manor lay-down request, whose body is a LongMessage3 carrying the single id passed to
 * the constructor.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.LongMessage3;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class ManorLayDownRequest extends BaseRequest{
	
	private LongMessage3 request;

	public ManorLayDownRequest(long id){
		request = new LongMessage3()
				.setValue(id);
	}
	
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_MANOR_LAY_DOWN.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
	    
		writeMessage(request, out);
	}

}
