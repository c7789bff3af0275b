package com.b.a;

import java.io.IOException;

/**
 * Stand-in for the short-named protostuff Input: each call hands on to the wrapped
 * io.protostuff.Input (a(v) readFieldNumber, a(int, v) handleUnknownField, a(T, v) mergeObject,
 * e() readInt64, f() readUInt64, g() readUInt32, h() readBool, i() readInt32, j() readEnum,
 * k() readString, l() readBytes).
 */
public final class l {
    final io.protostuff.Input input;

    l(io.protostuff.Input input) {
        this.input = input;
    }

    public <T> int a(v<T> schema) throws IOException {
        return input.readFieldNumber(schema);
    }

    public <T> void a(int number, v<T> schema) throws IOException {
        input.handleUnknownField(number, schema);
    }

    public <T> T a(T value, v<T> schema) throws IOException {
        return input.mergeObject(value, schema);
    }

    public long e() throws IOException {
        return input.readInt64();
    }

    public long f() throws IOException {
        return input.readUInt64();
    }

    public int g() throws IOException {
        return input.readUInt32();
    }

    public boolean h() throws IOException {
        return input.readBool();
    }

    public int i() throws IOException {
        return input.readInt32();
    }

    public int j() throws IOException {
        return input.readEnum();
    }

    public String k() throws IOException {
        return input.readString();
    }

    public b l() throws IOException {
        return new b(input.readBytes());
    }
}
