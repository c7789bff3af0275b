/*
 * Holds an optional level, a list of integer ids, and optional rank and score, moved by number
 * through mergeFrom from an l source and writeTo to a p sink. The untyped a(...) overrides cast
 * and delegate to these two methods, and readExternal and writeExternal pass this instance as
 * message and schema to GraphIOUtil. Single fields use numbers 10, 30 and 60; each list entry goes
 * under 20, one entry per number.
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

public final class IntListIntIntMessage implements o<IntListIntIntMessage>, v,
        Externalizable {
    /**
     * Shared instance returned by c(); reading and writing act only on the message argument.
     */
    static final IntListIntIntMessage defaultInstance = new IntListIntIntMessage();

    private Integer level;
    /**
     * Created by mergeFrom on the first number 20, so it stays null when no entry is read; an
     * empty list therefore writes nothing and reads back as null.
     */
    private List<Integer> ids;
    private Integer rank;
    private Integer score;

    public IntListIntIntMessage setLevel(Integer level) {
        this.level = level;
        return this;
    }

    /**
     * Keeps the given list without copying it, so a later mergeFrom into this message appends to
     * that same list.
     */
    public IntListIntIntMessage setIds(List<Integer> ids) {
        this.ids = ids;
        return this;
    }


    /**
     * Always true: no field is required.
     */
    public boolean isInitialized(IntListIntIntMessage message) {
        return true;
    }

    @Override
    public String a() {
        return IntListIntIntMessage.class.getName();
    }

    @Override
    public v<IntListIntIntMessage> c() {
        return defaultInstance;
    }

    public IntListIntIntMessage newInstance() {
        return new IntListIntIntMessage();
    }

    public void mergeFrom(l input, IntListIntIntMessage message) throws IOException {
        // input.a(this) yields the next number; 0 ends the read, and numbers other than 10, 20, 30
        // and 60 go to input.a(number, this). Single fields are overwritten by a repeat, but list
        // entries accumulate.
        for (int number = input.a(this);; number = input.a(this)) {
            switch (number) {
                case 0:
                    return;
                case 10: {
                    message.level = input.i();
                    break;
                }

                case 20: {
                    if (message.ids == null) {
                        message.ids = new ArrayList<Integer>();
                    }
                    // Each number 20 appends one value, so input yielding 20, 20, 0 leaves ids
                    // with two entries added after any already present.
                    message.ids.add(input.i());

                    break;
                }
                
                case 30: {
                    message.rank = input.i();
                    break;
                }
                
                case 60: {
                    message.score = input.i();
                    break;
                }

                default: {
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    public void writeTo(p output, IntListIntIntMessage message)
            throws IOException {
        if (message.level != null) {
            output.c(10, message.level, false);
        }

        if (message.ids != null) {
            // Null entries are skipped, so ids [4, null, 9] writes two entries and reads back as
            // [4, 9].
            for (Integer ids : message.ids) {
                if (ids == null) {
                    continue;
                }

                // List entries pass true as the last argument, where single fields pass false.
                output.c(20, ids, true);
            }
        }
        if (message.rank != null) {
            output.c(30, message.rank, false);
        }
        // score uses number 60 both here and in mergeFrom; changing one without the other would
        // send it to another field or to the default branch.
        if (message.score != null) {
            output.c(60, message.score, false);
        }
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((IntListIntIntMessage) message);
    }

    @Override
    public void a(l input, Object message) throws IOException {
        // The cast throws ClassCastException for a message of another class.
        mergeFrom(input, (IntListIntIntMessage) message);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (IntListIntIntMessage) message);
    }

    public IntListIntIntMessage setRank(Integer rank) {
        this.rank = rank;
        return this;
    }

    public IntListIntIntMessage setScore(Integer score) {
        this.score = score;
        return this;
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // This instance is both message and schema, so the read fills its own fields.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

}
