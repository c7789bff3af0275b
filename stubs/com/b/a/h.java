package com.b.a;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import io.protostuff.GraphIOUtil;

/**
 * Stand-in for the short-named protostuff GraphIOUtil, as used by readExternal/writeExternal:
 * a length-delimited message on an object stream.
 */
public final class h {
    private h() {
    }

    /** GraphIOUtil.mergeDelimitedFrom(DataInput, T, Schema) */
    public static <T> void a(ObjectInput in, T message, v<T> schema) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, message, schema);
    }

    /** GraphIOUtil.writeDelimitedTo(DataOutput, T, Schema) */
    public static <T> void a(ObjectOutput out, T message, v<T> schema) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, message, schema);
    }
}
