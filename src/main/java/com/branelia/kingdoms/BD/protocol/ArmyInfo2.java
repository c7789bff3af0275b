/*
 * Holds a count and a repeated list of BagData, and converts them to and from a tagged field
 * stream. The class is its own codec: readFrom and writeTo act on the message argument, so the
 * shared INSTANCE can fill or emit any ArmyInfo2. readExternal and writeExternal hand this object
 * to GraphIOUtil as both target and schema.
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

public final class ArmyInfo2 implements o<ArmyInfo2>, v, Externalizable {
    public static v<ArmyInfo2> serializer() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return ArmyInfo2.class.getName();
    }

    // Reads tagged fields until the end tag 0; unknown tags are handed back to the input.
    public void readFrom(l input, ArmyInfo2 message) throws IOException {
        int nextTag = input.a(this);
        while (true) {
            switch (nextTag) {
            case 0:
                return;
            case 10:
                message.total = input.i();
                break;
            // Each tag 20 appends one element, and the list is created on the first such tag. A
            // stream with no tag 20 leaves entries null.
            case 20: {
                if (message.entries == null) {
                    message.entries = new ArrayList<BagData>();
                }
                message.entries.add(input.a(null, BagData.getSchema()));
                break;
            }
            default:
                input.a(nextTag, this);
            }
            nextTag = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFrom(input, (ArmyInfo2) message);
    }

    public void writeTo(p output, ArmyInfo2 message) throws IOException {
        if (message.total != null) {
            output.c(10, message.total, false);
        }
        // Null elements are skipped. A list of three with one null is written as two tag-20
        // entries and reads back as a list of two.
        if (message.entries != null) {
            for (BagData element : message.entries) {
                if (element != null) {
                    output.a(20, element, BagData.getSchema(),
                            true);
                }
            }
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (ArmyInfo2) message);
    }

    public boolean matches(ArmyInfo2 message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return matches((ArmyInfo2) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @SuppressWarnings("unchecked")
    @Override
    public v<ArmyInfo2> c() {
        return INSTANCE;
    }

    /**
     * An absent total and a total sent as 0 both return 0 here, so callers cannot tell them apart.
     */
    public Integer getTotal() {
        return total == null ? 0 : total;
    }

    /**
     * When entries is null, this returns a new list that is not stored in the field. Adding to
     * that list changes nothing in the message.
     */
    public List<BagData> getEntries() {
        return entries == null ? new ArrayList<BagData>() : entries;
    }

    public ArmyInfo2 newInstance() {
        return new ArmyInfo2();
    }

    public void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    static final ArmyInfo2 INSTANCE = new ArmyInfo2();

    private Integer total;

    private List<BagData> entries;
}
