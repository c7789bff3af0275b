/*
 * Builds MSG_REQ_PLAYER_WANTED_INFO_QUERY, placing hostMihrab, startPoint and maxNum in the slot,
 * timestamp and count fields of a TimedEventMessage for writeBody to serialize.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.TimedEventMessage;

import java.io.OutputStream;

public class PlayerWantedInfoQueryRequest extends BaseRequest{
	private TimedEventMessage body;
	public PlayerWantedInfoQueryRequest(int hostMihrab, long startPoint, int maxNum)
	{
		this.body=new TimedEventMessage();
		body.setSlot(hostMihrab);
		body.setTimestamp(startPoint);
		body.setCount(maxNum);
	}
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_PLAYER_WANTED_INFO_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
