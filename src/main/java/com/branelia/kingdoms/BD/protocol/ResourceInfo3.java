/*
 * Holds a SimpleInfo header and a GuildMemberList body, and converts them to and from a tagged
 * field stream under tags 10 and 20. The class is its own codec: readFrom and writeTo act on the
 * message argument, so the shared INSTANCE can fill or emit any ResourceInfo3. Java serialization
 * goes through GraphIOUtil, with this object as both target and schema.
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

public final class ResourceInfo3 implements o<ResourceInfo3>, v, Externalizable {
    public static v<ResourceInfo3> serializer() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return ResourceInfo3.class.getName();
    }

    // Reads tagged fields until the end tag 0; unknown tags are handed back to the input.
    public void readFrom(l input, ResourceInfo3 message) throws IOException {
        int nextTag = input.a(this);
        while (true) {
            switch (nextTag) {
            case 0:
                return;
            case 10:
                // The current header is passed into the read, and the returned value replaces it.
                // The body on tag 20 is handled the same way with GuildMemberList.getSerializer().
                message.header = input.a(message.header, SimpleInfo.getSchema());
                break;
            case 20:
                message.body = input.a(message.body, GuildMemberList
                        .getSerializer());
                break;
            default:
                input.a(nextTag, this);
            }
            nextTag = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFrom(input, (ResourceInfo3) message);
    }

    public void writeTo(p output, ResourceInfo3 message) throws IOException {
        // Each part is written only when set, using the same helper object for its tag as readFrom
        // does.
        if (message.header != null) {
            output.a(10, message.header, SimpleInfo.getSchema(),
                    false);
        }
        if (message.body != null) {
            output.a(20, message.body,
                    GuildMemberList.getSerializer(), false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (ResourceInfo3) message);
    }

    public boolean matches(ResourceInfo3 message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return matches((ResourceInfo3) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @SuppressWarnings("unchecked")
    @Override
    public v<ResourceInfo3> c() {
        return INSTANCE;
    }

    /**
     * Neither part has a presence check. A missing part yields a new object that is not stored, so
     * edits to it do not reach the message.
     */
    public SimpleInfo getHeader() {
        return header == null ? new SimpleInfo() : header;
    }

    public GuildMemberList getBody() {
        return body == null ? new GuildMemberList() : body;
    }

    public ResourceInfo3 newInstance() {
        return new ResourceInfo3();
    }

    public void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    static final ResourceInfo3 INSTANCE = new ResourceInfo3();

    private SimpleInfo header;

    private GuildMemberList body;
}
