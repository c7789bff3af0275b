/*
 * Carries an optional long amount under number 10 and an optional integer value under number 20.
 * mergeFrom fills them from an l source, writeTo sends the non-null ones to a p sink, and the
 * untyped a(...) overrides cast and forward to these. Java serialization uses GraphIOUtil with
 * this instance as both message and schema.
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

public final class LongIntMessage2 implements o<LongIntMessage2>, v,
        Externalizable {
    /**
     * Shared instance handed out by c(); reading and writing touch only the message argument.
     */
    static final LongIntMessage2 defaultInstance = new LongIntMessage2();

    /**
     * Written under number 20, after amount, though declared first.
     */
    private Integer value;
    private Long amount;

    public LongIntMessage2 setValue(Integer value) {
        this.value = value;
        return this;
    }

    /**
     * Returns this so setters chain.
     */
    public LongIntMessage2 setAmount(Long amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Always true, as no field is required.
     */
    public boolean isInitialized(LongIntMessage2 message) {
        return true;
    }

    @Override
    public String a() {
        return LongIntMessage2.class.getName();
    }

    @Override
    public v<LongIntMessage2> c() {
        return defaultInstance;
    }

    public LongIntMessage2 newInstance() {
        return new LongIntMessage2();
    }

    public void mergeFrom(l input, LongIntMessage2 message) throws IOException {
        // Loops on input.a(this) until it yields 0; 10 reads amount with input.e(), 20 reads value
        // with input.i(), and any other number goes to input.a(number, this).
        for (int number = input.a(this);; number = input.a(this)) {
            switch (number) {
                case 0:
                    return;
                case 10: {
                    message.amount = input.e();
                    break;
                }

                case 20: {
                    message.value = input.i();
                    break;
                }

                default: {
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    public void writeTo(p output, LongIntMessage2 message)
            throws IOException {
        // amount is written first, under number 10; a message with only value set writes number 20
        // alone.
        if (message.amount != null) {
            output.b(10, message.amount, false);
        }

        if (message.value != null) {
            output.c(20, message.value, false);
        }
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((LongIntMessage2) message);
    }

    @Override
    public void a(l input, Object message) throws IOException {
        // The cast throws ClassCastException for any other type.
        mergeFrom(input, (LongIntMessage2) message);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (LongIntMessage2) message);
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // The read fills this instance, given as both message and schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
