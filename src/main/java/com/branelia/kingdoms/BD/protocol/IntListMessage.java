/*
 * Carries a single list of integer ids, one entry per number 10. mergeFrom appends entries from an
 * l source, writeTo writes the non-null entries to a p sink, and the untyped a(...) overrides cast
 * and delegate to them. readExternal and writeExternal give this instance to GraphIOUtil as both
 * message and schema.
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
import java.util.ArrayList;
import java.util.List;

public final class IntListMessage implements o<IntListMessage>, v,
        Externalizable {
    /**
     * Shared instance returned by c(); it acts only on the message it is given.
     */
    static final IntListMessage defaultInstance = new IntListMessage();

    /**
     * Stays null until setIds or the first number 10 read, so an empty list written out reads back
     * as null.
     */
    private List<Integer> ids;

    /**
     * Stores the caller's list as is; mergeFrom later appends into it.
     */
    public IntListMessage setIds(List<Integer> ids) {
        this.ids = ids;
        return this;
    }

    public boolean isInitialized(IntListMessage message) {
        return true;
    }

    @Override
    public String a() {
        return IntListMessage.class.getName();
    }

    @Override
    public v<IntListMessage> c() {
        return defaultInstance;
    }

    public IntListMessage newInstance() {
        return new IntListMessage();
    }

    public void mergeFrom(l input, IntListMessage message) throws IOException {
        // Loops until input.a(this) yields 0; every number 10 adds one input.i() value, and other
        // numbers are passed to input.a(number, this). Reading into a message that already has ids
        // adds after the existing entries.
        for (int number = input.a(this);; number = input.a(this)) {
            switch (number) {
                case 0:
                    return;
                case 10: {
                    if (message.ids == null) {
                        message.ids = new ArrayList<Integer>();
                    }
                    message.ids.add(input.i());

                    break;
                }

                default: {
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    public void writeTo(p output, IntListMessage message)
            throws IOException {
        if (message.ids != null) {
            // Skips null entries, so [1, null, 3] writes two entries and reads back as [1, 3].
            for (Integer ids : message.ids) {
                if (ids == null) {
                    continue;
                }

                // The true argument here matches the list handling used for repeated entries.
                output.c(10, ids, true);
            }
        }
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((IntListMessage) message);
    }

    @Override
    public void a(l input, Object message) throws IOException {
        // A message of another class makes the cast throw ClassCastException.
        mergeFrom(input, (IntListMessage) message);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (IntListMessage) message);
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
