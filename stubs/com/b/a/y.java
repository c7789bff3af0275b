package com.b.a;

/**
 * Stand-in for the short-named protostuff UninitializedMessageException: a message lacks a
 * required field. (io.protostuff's own class is final, so this one names the message instead.)
 */
public final class y extends RuntimeException {
    public final Object targetMessage;

    public y(o<?> message) {
        super("Uninitialized message: " + message.c().a());
        this.targetMessage = message;
    }
}
