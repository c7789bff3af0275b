/*
 * Heartbeat request that carries a list of integers and an optional interval in an
 * IntListIntMessage written as the body.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;
import java.util.List;

import com.branelia.kingdoms.BD.protocol.IntListIntMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class HeartbeatRequest extends BaseRequest{
	private IntListIntMessage request;
	
	public HeartbeatRequest(List<Integer> keyed, int interval) {
		request = new IntListIntMessage().setIntList(keyed);
		// Only a positive interval sets the trailing int. For example, 30 is set, while 0 or -5
		// leaves the field unset.
		if(interval>0){
			request.setTrailingInt(interval);
		}
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HEARTBEAT.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}

}
