/*
 * Holds an optional ConfigBundle header (field 10) and two optional Integer values (fields 20 and
 * 30), and converts them to and from a tagged field stream. mergeFrom reads field numbers until 0,
 * and writeFields writes only the non-null fields, in number order. The untyped a/b/c overrides
 * cast and forward to these methods. The Externalizable methods wrap the same path in protostuff's
 * GraphIOUtil, with this instance as its own schema.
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

public final class IntPairInfo implements o<IntPairInfo>, v, Externalizable {
    private ConfigBundle header;
    private Integer firstValue;
    private Integer secondValue;
    static final IntPairInfo DEFAULT_INSTANCE = new IntPairInfo();

    @Override
    public String a() {
        return IntPairInfo.class.getName();
    }

    public void mergeFrom(l input, IntPairInfo m) throws IOException {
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
                    // The two int fields use different calls on each side: field 20 reads with i()
                    // and writes with output.c, while field 30 reads with g() and writes with
                    // output.b. Keep each field's read and write pair together when editing.
                    m.firstValue = input.i();
                    break;
                case 30:
                    m.secondValue = input.g();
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
        mergeFrom(input, (IntPairInfo) message);
    }

    public void writeFields(p output, IntPairInfo m) throws IOException {
        if (m.header != null) {
            output.a(10, m.header, ConfigBundle.getSchema(), false);
        }
        if (m.firstValue != null) {
            // firstValue is passed boxed, while secondValue is unboxed with intValue() first; the
            // null check in front of each keeps that unboxing from throwing.
            output.c(20, m.firstValue, false);
        }
        if (m.secondValue != null) {
            output.b(30, m.secondValue.intValue(), false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeFields(output, (IntPairInfo) message);
    }

    public boolean isInitialized(IntPairInfo m) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((IntPairInfo) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<IntPairInfo> c() {
        return DEFAULT_INSTANCE;
    }

    public ConfigBundle getHeader() {
        return this.header == null ? new ConfigBundle() : this.header;
    }

    /**
     * Unset values read as 0, so a stored 0 and an absent field look the same here. For example, a
     * stream holding only a header gives getFirstValue() == 0 and getSecondValue() == 0.
     */
    public Integer getFirstValue() {
        return this.firstValue == null ? 0 : this.firstValue.intValue();
    }

    public Integer getSecondValue() {
        return this.secondValue == null ? 0 : this.secondValue.intValue();
    }

    public IntPairInfo newInstance() {
        return new IntPairInfo();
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
