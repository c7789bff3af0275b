/*
 * Builds the rank-reward request, whose body is a StatusMessage3 holding the status passed to the
 * constructor.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.StatusMessage3;

import java.io.OutputStream;

public class RankRewardRequest extends BaseRequest
{
	private StatusMessage3 request;
	
	public RankRewardRequest(int status)
	{
		request = (new StatusMessage3()).setStatus(status);
	}
	@Override
	public short getMsgType()
	{
		return (short) MessageType.MSG_REQ_RANK_REWARD.getValue();
	}

	@Override
	protected void writeBody(OutputStream out)
	{
		writeMessage(request, out);
	}
}
