/*
 * Wraps a single optional String under field 10 and serves as its own schema through the shared
 * INSTANCE. mergeFrom stores each field-10 value it meets, and writeTo emits text only when it is
 * non-null. The Object-typed a, b and c overrides cast and forward to the typed methods, and Java
 * serialization is delegated to GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class StringMessage implements o<StringMessage>, v, Externalizable {
    static final StringMessage INSTANCE = new StringMessage();
    /**
     * Null is never written. An empty string, however, is written, so the two stay distinct after
     * a round trip.
     */
    private String text;

    public static v<StringMessage> schema() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return StringMessage.class.getName();
    }

    public void mergeFrom(l input, StringMessage message) throws IOException {
        // Tag 0 ends reading. For a repeated tag 10 the last text wins, and unrecognized tags are
        // handed to input.a(tag, this).
        int tag = input.a(this);
        while (true) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    message.text = input.k();
                    break;
                default:
                    input.a(tag, this);
            }
            tag = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (StringMessage) message);
    }

    public void writeTo(p output, StringMessage message) throws IOException {
        if (message.text != null) {
            output.a(10, message.text, false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (StringMessage) message);
    }

    public boolean isValid(StringMessage message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isValid((StringMessage) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<StringMessage> c() {
        return INSTANCE;
    }

    public StringMessage newInstance() {
        return new StringMessage();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // This instance serves as both message and schema, so the text read from the stream
        // replaces its own field.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
