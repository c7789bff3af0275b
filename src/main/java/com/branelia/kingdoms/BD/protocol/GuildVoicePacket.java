/*
 * Pairs an IntPair header with a GuildVoiceReply body, and the class serves as its own schema.
 * mergeFrom reads numbered fields into a message, and writeTo emits whichever fields are set. The
 * one-letter overrides forward to these methods. Java serialization goes through protostuff's
 * GraphIOUtil, which gets this instance as both message and schema.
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

public final class GuildVoicePacket implements o<GuildVoicePacket>, v, Externalizable {
    /**
     * Shared instance returned by both parser() and c(), so callers reuse one schema object
     * instead of getting a new one per call.
     */
    static final GuildVoicePacket defaultInstance = new GuildVoicePacket();

    private IntPair header;
    private GuildVoiceReply body;

    public static v<GuildVoicePacket> parser() {
        return defaultInstance;
    }

    @Override
    public String a() {
        return GuildVoicePacket.class.getName();
    }

    // field 10 is the header, field 20 the body; field number 0 ends the message
    public void mergeFrom(l input, GuildVoicePacket message) throws IOException {
        for(int n;(n = input.a(this))!=0;){
            switch (n) {
                case 10:
                    // The current header, null on the first read, is passed in and the returned
                    // value replaces it.
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20:
                    message.body = input.a(message.body, GuildVoiceReply.schema());
                    break;
                default:
                    // Any number other than 10 or 20 goes to input.a(n, this), and the loop then
                    // moves on to the next field.
                    input.a(n, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (GuildVoicePacket) message);
    }

    public void writeTo(p output, GuildVoicePacket message) throws IOException {
        // Null fields are skipped, so a packet with neither field set writes nothing, and reading
        // that back leaves both fields null.
        if(message.header != null)
            output.a(10, message.header, IntPair.serializer(), false);
        if(message.body != null)
            output.a(20, message.body, GuildVoiceReply.schema(), false);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (GuildVoicePacket) message);
    }

    public boolean isInitialized(GuildVoicePacket message) {
        // No field is required, so every packet counts as initialized, even with both fields null.
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((GuildVoicePacket) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<GuildVoicePacket> c() {
        return defaultInstance;
    }
    public GuildVoiceReply getBody() {
        // A missing body yields a new empty GuildVoiceReply rather than null; it is not stored, so
        // edits to it are lost.
        return body == null ? new GuildVoiceReply() : body;
    }
    public GuildVoicePacket newInstance() {
        return new GuildVoicePacket();
    }
    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Merges into this instance, so any field the stream does not carry keeps its current
        // value.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
