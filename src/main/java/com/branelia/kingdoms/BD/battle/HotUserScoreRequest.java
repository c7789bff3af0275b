/*
 * Builds the hot-user score query. A count and the page's offset go into a CountLevelMessage,
 * which forms the body.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.protocol.CountLevelMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class HotUserScoreRequest extends BaseRequest
{
	
	private CountLevelMessage request;
	public HotUserScoreRequest(int count,PagedList page)
	{
		// The page offset is sent in the message's level field. page must not be null, because
		// getOffset is called on it.
		request = new CountLevelMessage()
								.setCount(count)
								.setLevel(page.getOffset());
	}
	@Override
	public short getMsgType()
	{
		return (short) MessageType.MSG_REQ_HOT_USER_SCORE_INFO_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream out)
	{
		writeMessage(request, out);
	}
}
