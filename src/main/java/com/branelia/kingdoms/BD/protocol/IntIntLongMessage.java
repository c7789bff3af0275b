/*
 * Carries two optional integers and one optional long under numbers 10, 20 and 30. mergeFrom fills
 * them from an l source, writeTo sends the non-null ones to a p sink, and the untyped a(...)
 * overrides cast and delegate to these. readExternal and writeExternal pass this instance as
 * message and schema to GraphIOUtil for delimited Java serialization.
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

public final class IntIntLongMessage implements o<IntIntLongMessage>, v,
        Externalizable {
    /**
     * Single shared instance handed out by c(); its methods act on the message argument, not on
     * its own fields.
     */
    static final IntIntLongMessage defaultInstance = new IntIntLongMessage();

    private Integer level;
    private Integer count;
    /**
     * Long field, so it uses input.e() on reading and output.b on writing, unlike level and count.
     */
    private Long total;

    /**
     * Returns this so calls can be chained.
     */
    public IntIntLongMessage setLevel(Integer level) {
        this.level = level;
        return this;
    }

    public IntIntLongMessage setTotal(Long total) {
        this.total = total;
        return this;
    }

    /**
     * No field is required, so this is always true.
     */
    public boolean isInitialized(IntIntLongMessage message) {
        return true;
    }

    @Override
    public String a() {
        return IntIntLongMessage.class.getName();
    }

    @Override
    public v<IntIntLongMessage> c() {
        return defaultInstance;
    }

    public IntIntLongMessage newInstance() {
        return new IntIntLongMessage();
    }

    public void mergeFrom(l input, IntIntLongMessage message) throws IOException {
        // The number from input.a(this) picks the field; 0 stops the loop, and unknown numbers are
        // passed to input.a(number, this). If number 10 arrives twice, the later input.i() value
        // replaces the earlier one.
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

    public void writeTo(p output, IntIntLongMessage message)
            throws IOException {
        // Writes in order 10, 20, 30 and only for non-null fields; an all-null message writes
        // nothing.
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
        return isInitialized((IntIntLongMessage) message);
    }

    @Override
    public void a(l input, Object message) throws IOException {
        // Casting to IntIntLongMessage throws ClassCastException for any other type.
        mergeFrom(input, (IntIntLongMessage) message);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (IntIntLongMessage) message);
    }

    public IntIntLongMessage setCount(Integer count) {
        this.count = count;
        return this;
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Reads into this instance's own fields, since it is both message and schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

}
