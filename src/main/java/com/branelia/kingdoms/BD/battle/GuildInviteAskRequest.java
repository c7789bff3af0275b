/*
 * Asks for guild invites with a page number, a page size and a string, all written as a
 * FirstSecondLabelMessage body that the constructor builds.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.FirstSecondLabelMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildInviteAskRequest extends BaseRequest {
    private FirstSecondLabelMessage request;
    
    public GuildInviteAskRequest(int page, int pageSize, String str) {
        // page fills the first field, pageSize the second and str the label, and the message is
        // reused for every body write.
        request = new FirstSecondLabelMessage()
        .setFirst(page)
        .setSecond(pageSize)
        .setLabel(str);
    }

    @Override
    public short getMsgType() {
        return (short)MessageType.MSG_REQ_GUILD_INVITE_ASK.getValue();
    }

    @Override
    protected void writeBody(OutputStream out) {
        writeMessage(request, out);        
    }


    
}
