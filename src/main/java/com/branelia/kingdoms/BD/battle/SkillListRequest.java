/*
 * Packs the id list and a count into an IntListMessage2 at construction and writes it as the body;
 * SkillListResponse reads the groups.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IntListMessage2;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Asks for the skill groups of the given ids.
 */
public class SkillListRequest extends BaseRequest {
	private IntListMessage2 request;

	public SkillListRequest(List<Integer> ids, int count) {
		// ids is set as given, without the null or empty check that other requests make before
		// setting a list.
		request = new IntListMessage2().setValues(ids).setCount(count);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_SKILL_LIST.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
