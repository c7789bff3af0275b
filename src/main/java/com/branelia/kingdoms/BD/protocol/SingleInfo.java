/*
 * Wraps one optional ConfigBundle header on field 10 and converts it to and from a tagged field
 * stream. mergeFrom reads field numbers until 0 and hands unknown ones back to
 * input.a(fieldNumber, this). writeFields emits the header only when it is set. The untyped a/b/c
 * overrides forward to these methods, and readExternal/writeExternal use protostuff's GraphIOUtil
 * with this instance as its own schema.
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

public final class SingleInfo implements o<SingleInfo>, v, Externalizable {
    private ConfigBundle header;
    static final SingleInfo DEFAULT_INSTANCE = new SingleInfo();

    @Override
    public String a() {
        return SingleInfo.class.getName();
    }

    public void mergeFrom(l input, SingleInfo m) throws IOException {
        int fieldNumber = input.a(this);
        // field number 0 marks the end of the message
        while (true) {
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    // The existing header is passed to input.a and the returned object is stored,
                    // so reading into an instance that already has a header goes through that
                    // header.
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
        mergeFrom(input, (SingleInfo) message);
    }

    public void writeFields(p output, SingleInfo m) throws IOException {
        if (m.header != null) {
            output.a(10, m.header, ConfigBundle.getSchema(), false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeFields(output, (SingleInfo) message);
    }

    public boolean isInitialized(SingleInfo m) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((SingleInfo) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<SingleInfo> c() {
        return DEFAULT_INSTANCE;
    }

    /**
     * An unset header returns a new ConfigBundle that is not kept, and there is no hasHeader.
     * Changes made through the returned object are lost.
     */
    public ConfigBundle getHeader() {
        return this.header == null ? new ConfigBundle() : this.header;
    }

    public SingleInfo newInstance() {
        return new SingleInfo();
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
