/*
 * Answers a guild join request by sending msgId, state and position as the first, second and third
 * fields of an IntTriple. The IntTriple is built once at construction and written by writeBody.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.IntTriple;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildJoinApproveRequest extends BaseRequest {
    private IntTriple request;

	public GuildJoinApproveRequest(int msgId, int state, int position) {
	    request = new IntTriple()
	    .setFirst(msgId)
	    .setSecond(state)
	    .setThird(position);
	}


	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_JOIN_APPROVE.getValue();
	}

    @Override
    protected void writeBody(OutputStream out) {
        writeMessage(request, out);
    }


}
