package com.codec.io;

import com.b.a.r;
import com.b.a.v;

/**
 * Stand-in for the same protostuff IO util under a second name: hands on to com.b.a.r.
 */
public final class MessageIO {
    private MessageIO() {
    }

    public static <T> void mergeFrom(byte[] data, T message, v<T> schema) {
        r.a(data, message, schema);
    }
}
