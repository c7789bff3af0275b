/*
 * Holds an optional IntPair header and an optional GuildQuestReply body, and reads and writes them
 * as nested messages with the class serving as its own schema. mergeFrom loops over incoming field
 * numbers and fills the message passed in, while writeTo emits only the fields that are non-null.
 * The Object-typed overrides cast their argument and delegate to these two methods. Java
 * serialization runs through protostuff's GraphIOUtil in delimited form, using the same methods.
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

public final class GuildQuestReplyItem implements o<GuildQuestReplyItem>, v, Externalizable {
    /**
     * Shared instance returned by parser() and c(); the objects that data is read into come from
     * newInstance() instead.
     */
    static final GuildQuestReplyItem defaultInstance = new GuildQuestReplyItem();

    private IntPair header;
    private GuildQuestReply body;

    public static v<GuildQuestReplyItem> parser() {
        return defaultInstance;
    }

    @Override
    public String a() {
        return GuildQuestReplyItem.class.getName();
    }

    // field 10 is the header, field 20 the body; field number 0 ends the message
    public void mergeFrom(l input, GuildQuestReplyItem message) throws IOException {
        for(int n;(n = input.a(this))!=0;){
            switch (n) {
                case 10:
                    // The current header is handed to the input with the IntPair serializer, and
                    // the returned object replaces the field.
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20:
                    message.body = input.a(message.body, GuildQuestReply.schema());
                    break;
                default:
                    // Any number other than 10 and 20 is passed to input.a with this schema, and
                    // the loop carries on to the next number.
                    input.a(n, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        // Casts without a check, so an object of another class raises ClassCastException before
        // any reading starts.
        mergeFrom(input, (GuildQuestReplyItem) message);
    }

    public void writeTo(p output, GuildQuestReplyItem message) throws IOException {
        // A null field is left out of the output, so reading the result back leaves that field
        // null.
        if(message.header != null)
            output.a(10, message.header, IntPair.serializer(), false);
        if(message.body != null)
            output.a(20, message.body, GuildQuestReply.schema(), false);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (GuildQuestReplyItem) message);
    }

    public boolean isInitialized(GuildQuestReplyItem message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((GuildQuestReplyItem) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<GuildQuestReplyItem> c() {
        return defaultInstance;
    }
    public GuildQuestReply getReply() {
        // When the body was never set or read, each call returns a new empty GuildQuestReply, and
        // that object is not stored in the field.
        return body == null ? new GuildQuestReply() : body;
    }
    public GuildQuestReplyItem newInstance() {
        return new GuildQuestReplyItem();
    }
    @Override
    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
