package com.b.a;

import java.io.IOException;

/**
 * Stand-in for the short-named protostuff Schema. The messages implement the short names
 * (a() full name, a(T) isInitialized, a(l, T) mergeFrom, a(p, T) writeTo, b() newMessage); the
 * io.protostuff.Schema methods hand on to them, so protostuff reads and writes these messages.
 */
public interface v<T> extends io.protostuff.Schema<T> {
    String a();

    boolean a(T message);

    void a(l input, T message) throws IOException;

    void a(p output, T message) throws IOException;

    T b();

    @Override
    default String messageFullName() {
        return a();
    }

    @Override
    default String messageName() {
        String name = a();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    @Override
    default boolean isInitialized(T message) {
        return a(message);
    }

    @Override
    default T newMessage() {
        return b();
    }

    @SuppressWarnings("unchecked")
    @Override
    default Class<? super T> typeClass() {
        return (Class<? super T>) b().getClass();
    }

    /** The messages map numbers only; names are unknown (protostuff's null). */
    @Override
    default String getFieldName(int number) {
        return null;
    }

    /** The messages map numbers only; names are unknown (protostuff's 0). */
    @Override
    default int getFieldNumber(String name) {
        return 0;
    }

    @Override
    default void mergeFrom(io.protostuff.Input input, T message) throws IOException {
        a(new l(input), message);
    }

    @Override
    default void writeTo(io.protostuff.Output output, T message) throws IOException {
        a(new p(output), message);
    }
}
