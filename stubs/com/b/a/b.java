package com.b.a;

import io.protostuff.ByteString;

/**
 * Stand-in for the short-named protostuff ByteString: an immutable byte string that hands on to
 * io.protostuff.ByteString.
 */
public final class b {
    final ByteString bytes;

    b(ByteString bytes) {
        this.bytes = bytes;
    }

    /** ByteString.copyFrom */
    public static b b(byte[] data) {
        return new b(ByteString.copyFrom(data));
    }

    /** ByteString.bytesDefaultValue: the default value of a bytes field. */
    public static b b(String value) {
        return new b(ByteString.bytesDefaultValue(value));
    }

    /** ByteString.stringDefaultValue: the default value of a string field. */
    public static String a(String value) {
        return ByteString.stringDefaultValue(value);
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
