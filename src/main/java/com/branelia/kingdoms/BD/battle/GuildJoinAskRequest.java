/*
 * Asks to join a guild. An int id and a message string are wrapped in an IntAndString at
 * construction and written unchanged as the body each time writeBody runs.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.IntAndString;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildJoinAskRequest extends BaseRequest {
    private IntAndString request;

    public GuildJoinAskRequest(int id, String msg) {
        request = new IntAndString().setFirst(id).setSecond(msg);
    }

    
    @Override
    public short getMsgType() {
        return (short) MessageType.MSG_REQ_GUILD_JOIN_ASK.getValue();
    }


    @Override
    protected void writeBody(OutputStream out) {
        writeMessage(request, out);
    }
}
