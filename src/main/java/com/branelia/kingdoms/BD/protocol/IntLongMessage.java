/*
 * Carries an optional integer value under number 10 and an optional long amount under number 20.
 * mergeFrom reads them from an l source, writeTo writes the non-null ones to a p sink, and the
 * untyped a(...) overrides cast and delegate to these. readExternal and writeExternal pass this
 * instance to GraphIOUtil as message and schema.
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

public final class IntLongMessage implements o<IntLongMessage>, v,
        Externalizable {
    /**
     * Shared instance returned by c(); it works only on the message passed to it.
     */
    static final IntLongMessage defaultInstance = new IntLongMessage();

    private Integer value;
    /**
     * Long field, read with input.e() and written with output.b, while value uses input.i() and
     * output.c.
     */
    private Long amount;

    /**
     * Returns this so setAmount can follow in the same expression.
     */
    public IntLongMessage setValue(Integer value) {
        this.value = value;
        return this;
    }

    public IntLongMessage setAmount(Long amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Always true: both fields are optional.
     */
    public boolean isInitialized(IntLongMessage message) {
        return true;
    }

    @Override
    public String a() {
        return IntLongMessage.class.getName();
    }

    @Override
    public v<IntLongMessage> c() {
        return defaultInstance;
    }

    public IntLongMessage newInstance() {
        return new IntLongMessage();
    }

    public void mergeFrom(l input, IntLongMessage message) throws IOException {
        // input.a(this) gives the next number; 0 ends the loop, 10 and 20 set their fields, and
        // other numbers go to input.a(number, this). A field whose number is absent keeps its old
        // value.
        for (int number = input.a(this);; number = input.a(this)) {
            switch (number) {
                case 0:
                    return;
                case 10: {
                    message.value = input.i();
                    break;
                }

                case 20: {
                    message.amount = input.e();
                    break;
                }

                default: {
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    public void writeTo(p output, IntLongMessage message)
            throws IOException {
        // Null fields are skipped, so with only amount set just number 20 is written and value
        // reads back null.
        if (message.value != null) {
            output.c(10, message.value, false);
        }

        if (message.amount != null) {
            output.b(20, message.amount, false);
        }
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((IntLongMessage) message);
    }

    @Override
    public void a(l input, Object message) throws IOException {
        // Throws ClassCastException when given another message class.
        mergeFrom(input, (IntLongMessage) message);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (IntLongMessage) message);
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Reads into this instance, the message and schema at once.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
