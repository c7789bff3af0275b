/*
 * Holds three Integer fields (typeId, sourceId and count) and a String text, and acts as its own
 * schema through INSTANCE, which getSerializer() and c() return. readFields maps numbers 10, 20,
 * 30 and 40 onto those fields, writeFields emits each non-null one under the same number, and
 * accepts() lets every message through.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;

public final class ServerInfo implements o<ServerInfo>, v,
        Externalizable {
    static final ServerInfo INSTANCE = new ServerInfo();

    private Integer typeId;
    private Integer sourceId;
    private Integer count;
    private String text;

    public static v<ServerInfo> getSerializer() {
        return INSTANCE;
    }

    public ServerInfo() {
    }

    public String a() {
        return ServerInfo.class.getName();
    }

    public void readFields(l input, ServerInfo message) throws IOException {
        // Each case ends in continue, which jumps to the loop header and fetches the next tag just
        // as break would; only 0 returns.
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {

            case 0:
                return;
            case 10:
                message.typeId = input.i();
                continue;
            case 20:
                message.sourceId = input.i();
                continue;
            case 30:
                message.count = input.i();
                continue;
            case 40:
                // text uses input.k() and output.a(40, text, false), unlike the Integer fields,
                // which use input.i() and output.c.
                message.text = input.k();
                continue;
            default:
                input.a(tag, this);
                continue;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFields(input, (ServerInfo)message);
    }

    public void writeFields(p output, ServerInfo message) throws IOException {
        if (message.typeId != null)
            output.c(10, message.typeId, false);
        if (message.sourceId != null)
            output.c(20, message.sourceId, false);
        if (message.count != null)
            output.c(30, message.count, false);
        // Fields are written in number order with null ones left out, so reading the output back
        // restores only the fields that were set.
        if (message.text != null)
            output.a(40, message.text, false);
    }

    @Override
    public void a(p output, Object message) throws java.io.IOException {
        writeFields(output, (ServerInfo)message);
    }

    public boolean accepts(ServerInfo message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return accepts((ServerInfo)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<ServerInfo> c() {
        return INSTANCE;
    }

    public Integer getTypeId() {
        return typeId == null ? 0 : typeId;
    }

    public Integer getSourceId() {
        return sourceId == null ? 0 : sourceId;
    }

    public Integer getCount() {
        return count == null ? 0 : count;
    }

    public String getText() {
        // Absent text reads as an empty string and absent numbers as 0, so these getters cannot
        // tell missing from empty or zero.
        return text == null ? "" : text;
    }

    public ServerInfo newInstance() {
        return new ServerInfo();
    }

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
        // Java deserialization goes through protostuff's GraphIOUtil with this object as both
        // message and schema.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
