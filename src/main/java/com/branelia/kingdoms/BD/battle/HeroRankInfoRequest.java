/*
 * Requests one page of the hero rank list. The constructor copies the page offset and page size
 * from a PagedList into a CodeCountMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.protocol.CodeCountMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class HeroRankInfoRequest extends BaseRequest {

	private CodeCountMessage request;

	public HeroRankInfoRequest(PagedList pagedList) {
		// The offset goes in the code field, and the page size is narrowed with an int cast to fit
		// the count field.
		request = new CodeCountMessage()
				.setCode(pagedList.getOffset())
				.setCount((int) pagedList.getPageSize());
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_HERO_RANK_INFO.getValue();
	}

	@Override
	protected void writeBody(OutputStream outputstream) {
		writeMessage(request, outputstream);
	}
}
