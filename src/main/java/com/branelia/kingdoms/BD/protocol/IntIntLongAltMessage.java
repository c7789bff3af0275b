/*
 * Carries two optional integers and one optional long, which mergeFrom reads from an l source and
 * writeTo writes to a p sink under numbers 10, 20 and 30. The untyped a(...) overrides cast their
 * argument and forward to these two methods. Java serialization runs through readExternal and
 * writeExternal, which hand this instance to GraphIOUtil as both message and schema. Unset fields
 * stay null and are left out when writing.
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

public final class IntIntLongAltMessage implements o<IntIntLongAltMessage>, v,
        Externalizable {
    /**
     * Returned by c() as the shared schema; mergeFrom and writeTo touch only the message passed to
     * them.
     */
    static final IntIntLongAltMessage defaultInstance = new IntIntLongAltMessage();

    private Integer level;
    private Integer count;
    /**
     * Read with input.e() and written with output.b, where the two Integer fields use input.i()
     * and output.c.
     */
    private Long total;

    public IntIntLongAltMessage setLevel(Integer level) {
        this.level = level;
        return this;
    }

    public IntIntLongAltMessage setTotal(Long total) {
        this.total = total;
        return this;
    }

    /**
     * Always true, since every field is optional.
     */
    public boolean isInitialized(IntIntLongAltMessage message) {
        return true;
    }

    @Override
    public String a() {
        return IntIntLongAltMessage.class.getName();
    }

    @Override
    public v<IntIntLongAltMessage> c() {
        return defaultInstance;
    }

    public IntIntLongAltMessage newInstance() {
        return new IntIntLongAltMessage();
    }

    public void mergeFrom(l input, IntIntLongAltMessage message) throws IOException {
        // Loops until input.a(this) yields 0; numbers other than 10, 20 and 30 go to
        // input.a(number, this). Reading merges into the existing message, so a field whose number
        // never appears keeps its prior value.
        for (int number = input.a(this);; number = input.a(this)) {
            switch (number) {
                case 0:
                    return;
                case 10: {
                    message.level = input.i();
                    break;
                }

                case 20: {
                    message.count = input.i();
                    break;
                }
                
                case 30: {
                    message.total = input.e();
                    break;
                }

                default: {
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    public void writeTo(p output, IntIntLongAltMessage message)
            throws IOException {
        // Null fields are skipped, so a message with only total set writes number 30 alone and
        // reads back with level and count null.
        if (message.level != null) {
            output.c(10, message.level, false);
        }

        if (message.count != null) {
            output.c(20, message.count, false);
        }
        if (message.total != null) {
            output.b(30, message.total, false);
        }
    }

    @Override
    public boolean a(Object message) {
        // A message of another class makes the cast throw ClassCastException.
        return isInitialized((IntIntLongAltMessage) message);
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (IntIntLongAltMessage) message);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (IntIntLongAltMessage) message);
    }

    public IntIntLongAltMessage setCount(Integer count) {
        this.count = count;
        return this;
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Fields read land in this instance, which serves as both message and schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

}
