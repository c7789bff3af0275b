package com.codec.io;

import com.b.a.b;

/**
 * Stand-in for the protostuff byte string under a second name: hands on to com.b.a.b.
 */
public final class ByteChunk {
    private ByteChunk() {
    }

    public static b copyFrom(byte[] data) {
        return b.b(data);
    }
}
