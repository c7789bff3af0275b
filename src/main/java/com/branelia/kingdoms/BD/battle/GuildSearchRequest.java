/*
 * Builds a guild search message for one page (offset as first, page size as second), with a list
 * of title filters that is added only when it holds items.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;
import java.util.List;

import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.protocol.GuildUpdateRequest;
import com.branelia.kingdoms.BD.protocol.IntPairWithList;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildSearchRequest extends BaseRequest {
	private IntPairWithList request;
	
	public GuildSearchRequest(PagedList pagedList, List<GuildUpdateRequest> titleList) {
		// The page size is narrowed to int by the cast before it is set as second.
		request = new IntPairWithList().setFirst(pagedList.getOffset()).setSecond((int) pagedList.getPageSize());
		// A null or empty title list leaves items unset.
		if (titleList != null) {
			if(!titleList.isEmpty())
				request.setItems(titleList);
		}
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_SEARCH.getValue();
	}
	
	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
