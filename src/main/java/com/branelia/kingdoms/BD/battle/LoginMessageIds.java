/*
 * Holds a static set of six request types for login and account handling, filled once when the
 * class loads.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;

import java.util.HashSet;

/**
 * Message type ids of the login and account requests, held as shorts to match getMsgType().
 */
public class LoginMessageIds {

    public static HashSet<Short> loginMessageIds = new HashSet<Short>();

    static {
        // Each value is cast to short before boxing. Callers must also pass a Short to contains,
        // because an Integer of the same value is not equal to a Short and returns false.
        loginMessageIds.add((short)MessageType.MSG_REQ_LOGIN.getValue());
        loginMessageIds.add((short)MessageType.MSG_REQ_ACCOUNT_QUERY.getValue());
        loginMessageIds.add((short)MessageType.MSG_REQ_REGISTER.getValue());
        loginMessageIds.add((short)MessageType.MSG_REQ_ACCOUNT_QUERY_PARTNER.getValue());
        loginMessageIds.add((short)MessageType.MSG_REQ_ACCOUNT_RESTORE.getValue());
        loginMessageIds.add((short)MessageType.MSG_REQ_ACCOUNT_RESTORE2.getValue());
    }
}
