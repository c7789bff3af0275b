/*
 * Carries one optional long, total, under number 10. mergeFrom reads it from an l source, writeTo
 * writes it to a p sink when set, and the untyped a(...) overrides cast and forward to these two
 * methods. readExternal and writeExternal pass this instance to GraphIOUtil as both message and
 * schema.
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

public final class LongMessage2 implements o<LongMessage2>, v,
        Externalizable {
    /**
     * Shared instance returned by c(); it acts only on the message passed in.
     */
    static final LongMessage2 defaultInstance = new LongMessage2();

    /**
     * Null means unset, and writeTo then writes nothing at all.
     */
    private Long total;

    public LongMessage2 setTotal(Long total) {
        this.total = total;
        return this;
    }

    /**
     * Always true: total is optional.
     */
    public boolean isInitialized(LongMessage2 message) {
        return true;
    }

    @Override
    public String a() {
        return LongMessage2.class.getName();
    }

    @Override
    public v<LongMessage2> c() {
        return defaultInstance;
    }

    public LongMessage2 newInstance() {
        return new LongMessage2();
    }

    public void mergeFrom(l input, LongMessage2 message) throws IOException {
        // Takes numbers from input.a(this) until 0; 10 sets total from input.e(), so a repeated 10
        // keeps the last value, and any other number goes to input.a(number, this).
        for (int number = input.a(this);; number = input.a(this)) {
            switch (number) {
                case 0:
                    return;
                
                case 10: {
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

    public void writeTo(p output, LongMessage2 message)
            throws IOException {
        // An unset total writes nothing, so it reads back null and not 0.
        if (message.total != null) {
            output.b(10, message.total, false);
        }
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((LongMessage2) message);
    }

    @Override
    public void a(l input, Object message) throws IOException {
        // A message of another class makes the cast throw ClassCastException.
        mergeFrom(input, (LongMessage2) message);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (LongMessage2) message);
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Reads into this instance, which is both message and schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

}
