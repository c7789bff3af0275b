package com.b.a;

import io.protostuff.ProtobufIOUtil;

/**
 * Stand-in for the short-named protostuff ProtobufIOUtil: fills a message from protobuf bytes.
 */
public final class r {
    private r() {
    }

    /** ProtobufIOUtil.mergeFrom(byte[], T, Schema) */
    public static <T> void a(byte[] data, T message, v<T> schema) {
        ProtobufIOUtil.mergeFrom(data, message, schema);
    }
}
