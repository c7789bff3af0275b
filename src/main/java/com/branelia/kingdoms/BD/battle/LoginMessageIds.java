package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;

import java.util.HashSet;

/**
 * Message type ids of the login and account requests, held as shorts to match getMessageType().
 */
public class LoginMessageIds {

    /**
     * Public and mutable; filled once when the class loads.
     */
    public static HashSet<Short> loginMessageIds = new HashSet<Short>();

    static {
        loginMessageIds.add((short)MessageType.MSG_REQ_LOGIN.getNumber());
        loginMessageIds.add((short)MessageType.MSG_REQ_ACCOUNT_QUERY.getNumber());
        loginMessageIds.add((short)MessageType.MSG_REQ_REGISTER.getNumber());
        loginMessageIds.add((short)MessageType.MSG_REQ_ACCOUNT_QUERY_PARTNER.getNumber());
        loginMessageIds.add((short)MessageType.MSG_REQ_ACCOUNT_RESTORE.getNumber());
        loginMessageIds.add((short)MessageType.MSG_REQ_ACCOUNT_RESTORE2.getNumber());
    }
}
