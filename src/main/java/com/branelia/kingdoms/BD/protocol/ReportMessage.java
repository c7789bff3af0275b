/*
 * Holds an optional header pair (10), a list of unit entries (20) and an optional Integer count
 * (30), and acts as its own schema. mergeFrom appends one entry per number 20 read, building the
 * list on first use, and writeTo emits header, every non-null entry, then count. The count is read
 * and written as its own field and is not derived from the list size. Java serialization goes
 * through GraphIOUtil with this object as message and schema.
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

public final class ReportMessage implements o<ReportMessage>, v, Externalizable {
    static final ReportMessage DEFAULT_INSTANCE = new ReportMessage();

    public static v<ReportMessage> getSchema() {
        return DEFAULT_INSTANCE;
    }

    // fields

    private IntPair header;

    private List<UnitEntry> entries;

    private Integer count;

    // methods

    @Override
    public String a() {
        return ReportMessage.class.getName();
    }

    public void mergeFrom(l input, ReportMessage message) throws IOException {
        for (int number = input.a(this);; number = input.a(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20: {
                    if (message.entries == null)
                        message.entries = new ArrayList<UnitEntry>();
                    // Null is passed in place of an existing entry, so each occurrence adds a new
                    // element at the end.
                    message.entries.add(input.a(null, UnitEntry.parser()));
                }
                    break;
                case 30:
                    message.count = input.i();
                    break;
                default:
                    input.a(number, this);
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (ReportMessage) message);
    }

    public void writeTo(p output, ReportMessage message) throws IOException {
        if (message.header != null)
            output.a(10, message.header, IntPair.serializer(), false);

        if (message.entries != null) {
            for (UnitEntry entry : message.entries) {
                // Null entries are skipped, so [X, null, Y] writes two entries and reads back as a
                // list of two.
                if (entry != null)
                    output.a(20, entry, UnitEntry.parser(), true);
            }
        }

        // Checked against null, not zero, so a count of 0 is still written.
        if (message.count != null)
            output.c(30, message.count, false);

    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (ReportMessage) message);
    }

    public boolean isInitialized(ReportMessage message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((ReportMessage) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<ReportMessage> c() {
        return DEFAULT_INSTANCE;
    }

    /**
     * @return the entries
     */
    public List<UnitEntry> getEntries() {
        // A present list is returned live, so changes to it alter the next writeTo; a missing one
        // gives a new empty list that is not stored, so adds to it are lost.
        return entries == null ? new ArrayList<UnitEntry>() : entries;
    }

    public ReportMessage newInstance() {
        return new ReportMessage();
    }

    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
