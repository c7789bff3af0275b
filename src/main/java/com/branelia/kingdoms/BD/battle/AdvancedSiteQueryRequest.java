/*
 * Sends an advanced site query as a TripleValue body that is built once in the constructor and
 * written by writeBody.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.TripleValue;

public class AdvancedSiteQueryRequest extends BaseRequest {
	private TripleValue request;

	public AdvancedSiteQueryRequest(int spotId, int arrayType, int type) {
		// spotId fills the first field, arrayType the second and type the third, and every
		// writeBody call reuses this one message.
		request = new TripleValue().setFirst(spotId).setSecond(arrayType).setThird(type);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_ADVANCED_SITE_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
