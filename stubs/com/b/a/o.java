package com.b.a;

/**
 * Stand-in for the short-named protostuff Message: a message that knows its own schema.
 * It is io.protostuff.Message under another name; c() is cachedSchema().
 */
public interface o<T> extends io.protostuff.Message<T> {
    v<T> c();

    @Override
    default io.protostuff.Schema<T> cachedSchema() {
        return c();
    }
}
