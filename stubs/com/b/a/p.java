package com.b.a;

import java.io.IOException;

/**
 * Stand-in for the short-named protostuff Output: each call hands on to the wrapped
 * io.protostuff.Output (c writeInt32, b(long) writeInt64, b(int) writeUInt32, a(int) writeEnum,
 * a(long) writeUInt64, a(boolean) writeBool, a(String) writeString, a(b) writeBytes,
 * a(T, v) writeObject).
 */
public final class p {
    final io.protostuff.Output output;

    p(io.protostuff.Output output) {
        this.output = output;
    }

    public void c(int number, int value, boolean repeated) throws IOException {
        output.writeInt32(number, value, repeated);
    }

    public void b(int number, long value, boolean repeated) throws IOException {
        output.writeInt64(number, value, repeated);
    }

    public void b(int number, int value, boolean repeated) throws IOException {
        output.writeUInt32(number, value, repeated);
    }

    public void a(int number, int value, boolean repeated) throws IOException {
        output.writeEnum(number, value, repeated);
    }

    public void a(int number, long value, boolean repeated) throws IOException {
        output.writeUInt64(number, value, repeated);
    }

    public void a(int number, boolean value, boolean repeated) throws IOException {
        output.writeBool(number, value, repeated);
    }

    public void a(int number, String value, boolean repeated) throws IOException {
        output.writeString(number, value, repeated);
    }

    public void a(int number, b value, boolean repeated) throws IOException {
        output.writeBytes(number, value.bytes, repeated);
    }

    public <T> void a(int number, T value, v<T> schema, boolean repeated) throws IOException {
        output.writeObject(number, value, schema, repeated);
    }
}
