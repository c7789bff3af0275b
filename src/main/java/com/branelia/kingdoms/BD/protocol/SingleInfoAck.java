/*
 * Carries one optional ConfigBundle header on field 10 through a tagged field stream. mergeFrom
 * reads field numbers until 0, storing field 10 and passing any other number to
 * input.a(fieldNumber, this); writeFields writes the header only if it is non-null. The untyped
 * a/b/c overrides cast and forward to these methods. The Externalizable methods send the same
 * fields through protostuff's GraphIOUtil.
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

public final class SingleInfoAck implements o<SingleInfoAck>, v, Externalizable {
    private ConfigBundle header;
    static final SingleInfoAck DEFAULT_INSTANCE = new SingleInfoAck();

    /**
     * Returns the fully qualified class name. The field layout matches SingleInfo's, so this name
     * and the Java type are the only differences between the two classes.
     */
    @Override
    public String a() {
        return SingleInfoAck.class.getName();
    }

    public void mergeFrom(l input, SingleInfoAck m) throws IOException {
        int fieldNumber = input.a(this);
        // field number 0 marks the end of the message
        while (true) {
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    m.header = input.a(m.header, ConfigBundle.getSchema());
                    break;
                default:
                    input.a(fieldNumber, this);
                    break;
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (SingleInfoAck) message);
    }

    public void writeFields(p output, SingleInfoAck m) throws IOException {
        if (m.header != null) {
            output.a(10, m.header, ConfigBundle.getSchema(), false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeFields(output, (SingleInfoAck) message);
    }

    public boolean isInitialized(SingleInfoAck m) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((SingleInfoAck) message);
    }

    /**
     * Returns a new empty instance on each call, unlike c(), which returns the shared
     * DEFAULT_INSTANCE.
     */
    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<SingleInfoAck> c() {
        return DEFAULT_INSTANCE;
    }

    public ConfigBundle getHeader() {
        return this.header == null ? new ConfigBundle() : this.header;
    }

    public SingleInfoAck newInstance() {
        return new SingleInfoAck();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
