package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.protocol.CampaignMessage;
import com.branelia.kingdoms.BD.protocol.CampaignRequest;
import com.branelia.kingdoms.BD.protocol.CompositeListMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Asks for one page of troop records matching the given attribute and text filters. The page's
 * offset goes as id and its size as count.
 */
public class TroopListRequest extends BaseRequest {
	private CompositeListMessage request;

	public TroopListRequest(PagedList page, List<CampaignRequest> requests, List<CampaignMessage> responses) {
		request = new CompositeListMessage().setId(page.getOffset()).setCount((int) page.getPageSize());
		// A null or empty filter list leaves its field unset.
		if (requests != null && !requests.isEmpty()) {
			request.setFirstItems(requests);
		}
		if (responses != null && !responses.isEmpty()) {
			request.setSecondItems(responses);
		}
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_TROOP_LIST.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
