package com.branelia.kingdoms.BD.battle;

import com.b.a.r;
import com.branelia.kingdoms.BD.model.RichGuildInfo;
import com.branelia.kingdoms.BD.protocol.AllianceInfo2;

/**
 * Answer to RichGuildInfoRequest: the guild's full information.
 */
public class RichGuildInfoResponse extends BaseResponse {
	private RichGuildInfo richGuildInfo;

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		AllianceInfo2 msg = new AllianceInfo2();
		r.a(body, msg, msg);
		richGuildInfo = RichGuildInfo.fromMessage(msg);
	}

	/** Null until the answer is parsed. */
	public RichGuildInfo getRichGuildInfo() {
		return richGuildInfo;
	}
}
