/*
 * Decodes a reply body as an IdList protobuf message and collects its ids as Long values.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.IdList;

import java.util.ArrayList;
import java.util.List;

public class IdListResponse extends BaseResponse
{
	private List<Long> ids = new ArrayList<Long>();
	
	public List<Long> getIds()
	{
		return ids;
	}

	@Override
	public void parseResponse(byte[] body, int startIndex) throws Exception
	{
		IdList msg  = new IdList();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		// Appends to the existing list rather than replacing it.
		ids.addAll(msg.getIds());
	}

}
