/*
 * Carries an IntPair header under field number 10 and a GuildDetailResponse body under field
 * number 20, and the class doubles as its schema. writeTo emits the fields that are set, mergeFrom
 * fills a target message, and the a/b/c overrides cast and delegate. readExternal and
 * writeExternal send Java serialization through GraphIOUtil with this object as both message and
 * schema.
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

public final class DiMessage implements o<DiMessage>, v, Externalizable {
    /**
     * parser() and c() share this instance. Reading writes into the message argument, so this
     * instance's own fields stay null.
     */
    static final DiMessage defaultInstance = new DiMessage();

    private IntPair header;
    private GuildDetailResponse body;

    public static v<DiMessage> parser(){
        return defaultInstance;
    }

    @Override
    public String a(){
        return DiMessage.class.getName();
    }

    // field 10 is the header, field 20 the body; field number 0 ends the message
    public void mergeFrom(l input, DiMessage message) throws IOException {
        // For example, the input 10, 20, 0 sets header and then body. A repeated number overwrites
        // the field with input.a's result for the current value.
        for(int n;(n = input.a(this))!=0;){
            switch(n) {
                case 10:
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20:
                    message.body = input.a(message.body, GuildDetailResponse.getSerializer());
                    break;
                default:
                    // Numbers other than 10 and 20 are forwarded to input.a(n, this) and are not
                    // kept.
                    input.a(n, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (DiMessage) message);
    }

    public void writeTo(p output, DiMessage message) throws IOException {
        // Null fields are left out of the output entirely.
        if(message.header != null)
            output.a(10, message.header, IntPair.serializer(), false);
        if(message.body != null)
            output.a(20, message.body, GuildDetailResponse.getSerializer(), false);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (DiMessage) message);
    }

    public boolean isInitialized(DiMessage message){
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((DiMessage) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<DiMessage> c() {
        return defaultInstance;
    }
    public IntPair getHeader() {
        return header == null ? new IntPair() : header;
    }

    /**
     * Returns the body field. If it is null, a new GuildDetailResponse is returned each time, and
     * that object is not stored.
     */
    public GuildDetailResponse getResponse() {
        return body == null ? new GuildDetailResponse() : body;
    }
    public DiMessage newInstance() {
        return new DiMessage();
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
