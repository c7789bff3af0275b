/*
 * Holds an optional ConfigBundle header and an optional Boolean flag, and converts them to and
 * from a tagged field stream. mergeFrom reads field numbers from the input until it gets 0,
 * filling header from field 10 and flag from field 20. writeFields emits only the fields that are
 * non-null, using the same numbers. The Object-typed a/b/c overrides cast and forward to these
 * typed methods, and readExternal/writeExternal run the same encoding through protostuff's
 * GraphIOUtil with this instance as its own schema.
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

public final class BoolInfo implements o<BoolInfo>, v, Externalizable {
    /**
     * Shared empty instance returned by c(); nothing in this class writes to it.
     */
    static final BoolInfo DEFAULT_INSTANCE = new BoolInfo();
    private ConfigBundle header;
    private Boolean flag;

    @Override
    public String a() {
        return BoolInfo.class.getName();
    }

    /**
     * An unknown field number is handed to input.a(fieldNumber, this) and the loop goes on, so
     * extra fields in the stream do not stop the read.
     */
    public void mergeFrom(l input, BoolInfo m) throws IOException {
        int fieldNumber = input.a(this);
        // field number 0 marks the end of the message
        while (true) {
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    m.header = input.a(m.header, ConfigBundle.getSchema());
                    break;
                case 20:
                    m.flag = input.h();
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
        mergeFrom(input, (BoolInfo) message);
    }

    public void writeFields(p output, BoolInfo m) throws IOException {
        if (m.header != null) {
            output.a(10, m.header, ConfigBundle.getSchema(), false);
        }
        if (m.flag != null) {
            output.a(20, m.flag.booleanValue(), false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeFields(output, (BoolInfo) message);
    }

    public boolean isInitialized(BoolInfo m) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((BoolInfo) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<BoolInfo> c() {
        return DEFAULT_INSTANCE;
    }

    public ConfigBundle getHeader() {
        return this.header == null ? new ConfigBundle() : this.header;
    }

    /**
     * An unset flag reads as false, so getFlag cannot tell an absent field from one that was sent
     * as false.
     */
    public Boolean getFlag() {
        return this.flag == null ? false : this.flag.booleanValue();
    }

    public BoolInfo newInstance() {
        return new BoolInfo();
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
