/*
 * Holds one optional Integer under field 10 and acts as its own schema through the shared
 * INSTANCE. mergeFrom reads the value, and writeTo emits it only when it is non-null. The
 * Object-typed a, b and c overrides cast and forward to the typed methods, and Java serialization
 * goes through GraphIOUtil's delimited format.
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

public final class IntegerMessage implements o<IntegerMessage>, v, Externalizable {
    static final IntegerMessage INSTANCE = new IntegerMessage();
    /**
     * Null means unset. It is not written, and it reads back as null rather than 0.
     */
    private Integer value;

    public static v<IntegerMessage> schema() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return IntegerMessage.class.getName();
    }

    public void mergeFrom(l input, IntegerMessage message) throws IOException {
        // Only tag 0 ends the loop. A repeated tag 10 overwrites the earlier value, and other tags
        // go to input.a(tag, this).
        int tag = input.a(this);
        while (true) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    message.value = input.i();
                    break;
                default:
                    input.a(tag, this);
            }
            tag = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (IntegerMessage) message);
    }

    public void writeTo(p output, IntegerMessage message) throws IOException {
        if (message.value != null) {
            output.c(10, message.value, false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (IntegerMessage) message);
    }

    public boolean isValid(IntegerMessage message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isValid((IntegerMessage) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<IntegerMessage> c() {
        return INSTANCE;
    }

    public IntegerMessage newInstance() {
        return new IntegerMessage();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // The object acts as both message and schema, so the fields read from the stream are set
        // on this instance.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
