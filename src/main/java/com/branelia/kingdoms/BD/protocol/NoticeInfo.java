/*
 * Holds a count and a label, and converts them to and from a tagged field stream under tags 10 and
 * 20. The class is its own codec: readFrom and writeTo act on the message argument, so the shared
 * INSTANCE can fill or emit any NoticeInfo. Java serialization goes through GraphIOUtil, with this
 * object as both target and schema.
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

public final class NoticeInfo implements o<NoticeInfo>, v, Externalizable {
    public static v<NoticeInfo> serializer() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return NoticeInfo.class.getName();
    }

    // Reads tagged fields until the end tag 0; unknown tags are handed back to the input.
    public void readFrom(l input, NoticeInfo message) throws IOException {
        int nextTag = input.a(this);
        while (true) {
            switch (nextTag) {
            case 0:
                return;
            case 10:
                message.count = input.i();
                break;
            case 20:
                message.label = input.k();
                break;
            default:
                input.a(nextTag, this);
            }
            nextTag = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFrom(input, (NoticeInfo) message);
    }

    /**
     * Null fields are skipped. A notice with only label set writes a single tag-20 entry and reads
     * back with count still null.
     */
    public void writeTo(p output, NoticeInfo message) throws IOException {
        if (message.count != null) {
            output.c(10, message.count, false);
        }
        if (message.label != null) {
            output.a(20, message.label, false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (NoticeInfo) message);
    }

    public boolean matches(NoticeInfo message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return matches((NoticeInfo) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @SuppressWarnings("unchecked")
    @Override
    public v<NoticeInfo> c() {
        return INSTANCE;
    }

    public NoticeInfo newInstance() {
        return new NoticeInfo();
    }

    public void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    static final NoticeInfo INSTANCE = new NoticeInfo();

    /**
     * This class has no getter for count or label, so they are reached only through readFrom,
     * writeTo and the Externalizable methods.
     */
    private Integer count;

    private String label;
}
