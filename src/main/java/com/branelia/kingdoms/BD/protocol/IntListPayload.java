/*
 * Wraps one list of integer ids, each written and read under number 10. mergeFrom appends values
 * from an l source, writeTo emits the non-null ones to a p sink, and the untyped a(...) overrides
 * cast and forward to these. Java serialization goes through GraphIOUtil with this instance as
 * both message and schema.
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

public final class IntListPayload implements o<IntListPayload>, v,
        Externalizable {
    /**
     * Returned by c() as the shared schema; mergeFrom and writeTo never touch its own list.
     */
    static final IntListPayload defaultInstance = new IntListPayload();

    /**
     * Null until set or until a number 10 is read; an empty list therefore does not survive a
     * round trip and comes back as null.
     */
    private List<Integer> ids;

    /**
     * Holds the given list reference, so reading into this message grows the caller's list.
     */
    public IntListPayload setIds(List<Integer> ids) {
        this.ids = ids;
        return this;
    }

    public boolean isInitialized(IntListPayload message) {
        return true;
    }

    @Override
    public String a() {
        return IntListPayload.class.getName();
    }

    @Override
    public v<IntListPayload> c() {
        return defaultInstance;
    }

    public IntListPayload newInstance() {
        return new IntListPayload();
    }

    public void mergeFrom(l input, IntListPayload message) throws IOException {
        // Each number from input.a(this) is handled in turn: 0 returns, 10 appends one input.i()
        // value, anything else goes to input.a(number, this). Two reads into one message add both
        // sets of entries.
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

    public void writeTo(p output, IntListPayload message)
            throws IOException {
        if (message.ids != null) {
            // Null entries are left out, so a list [null] writes nothing and reads back as null.
            for (Integer ids : message.ids) {
                if (ids == null) {
                    continue;
                }

                output.c(10, ids, true);
            }
        }
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((IntListPayload) message);
    }

    @Override
    public void a(l input, Object message) throws IOException {
        // The cast throws ClassCastException if the object is not an IntListPayload.
        mergeFrom(input, (IntListPayload) message);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (IntListPayload) message);
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Fills this instance, since it is passed as both message and schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

}
