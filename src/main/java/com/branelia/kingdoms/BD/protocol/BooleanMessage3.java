/*
 * Holds one optional Boolean and serves as its own schema through the shared INSTANCE, which
 * schema() and c() both return. mergeFrom fills a message from input, and writeTo emits field 10
 * only when value is set. The Object-typed a, b and c overrides cast and forward to the typed
 * methods. Java serialization goes through GraphIOUtil in delimited form.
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

public final class BooleanMessage3 implements o<BooleanMessage3>, v, Externalizable {
    static final BooleanMessage3 INSTANCE = new BooleanMessage3();
    /**
     * Stays null until field 10 is read, and a null value is never written, so an unset value
     * reads back as null rather than false.
     */
    private Boolean value;

    public static v<BooleanMessage3> schema() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return BooleanMessage3.class.getName();
    }

    public void mergeFrom(l input, BooleanMessage3 message) throws IOException {
        // The loop stops only on tag 0. Tag 10 sets value, and if it appears twice the last one
        // wins. Any other tag is handed to input.a(tag, this) instead of being stored.
        int tag = input.a(this);
        while (true) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    message.value = input.h();
                    break;
                default:
                    input.a(tag, this);
            }
            tag = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (BooleanMessage3) message);
    }

    public void writeTo(p output, BooleanMessage3 message) throws IOException {
        if (message.value != null) {
            output.a(10, message.value.booleanValue(), false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (BooleanMessage3) message);
    }

    public boolean isValid(BooleanMessage3 message) {
        // Always true, so no field is required for the message to pass.
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isValid((BooleanMessage3) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<BooleanMessage3> c() {
        return INSTANCE;
    }

    public BooleanMessage3 newInstance() {
        return new BooleanMessage3();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Passes this as both the message and the schema, so the values read land on the object
        // being deserialized.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
