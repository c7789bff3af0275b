/*
 * Holds an IntPair header and a ProfileMessage body and implements their encoding on the same
 * class. mergeFrom assigns fields 10 and 20 as they arrive and stops at field number 0. writeTo
 * writes back only the non-null fields. Through readExternal and writeExternal, standard Java
 * object streams carry the packet in protostuff delimited form. hasBody is the one way to tell an
 * absent body from an empty one.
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

public final class ProfilePacket implements o<ProfilePacket>, v, Externalizable {
    /**
     * One shared instance serves as the schema for parser() and c().
     */
    static final ProfilePacket defaultInstance = new ProfilePacket();

    private IntPair header;
    private ProfileMessage body;

    public static v<ProfilePacket> parser(){
        return defaultInstance;
    }

    @Override
    public String a(){
        return ProfilePacket.class.getName();
    }

    // field 10 is the header, field 20 the body; field number 0 ends the message
    public void mergeFrom(l input, ProfilePacket message) throws IOException {
        for(int n;(n = input.a(this))!=0;){
            switch(n) {
                case 10:
                    // Passes the existing header, possibly null, and stores whatever comes back.
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20:
                    message.body = input.a(message.body, ProfileMessage.getSchema());
                    break;
                default:
                    // Unlisted field numbers are handed to input.a(n, this) instead of being kept.
                    input.a(n, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (ProfilePacket) message);
    }

    public void writeTo(p output, ProfilePacket message) throws IOException {
        // Checked one by one, so a packet with only a body writes just field 20.
        if(message.header != null)
            output.a(10, message.header, IntPair.serializer(), false);
        if(message.body != null)
            output.a(20, message.body, ProfileMessage.getSchema(), false);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (ProfilePacket) message);
    }

    public boolean isInitialized(ProfilePacket message){
        // Accepts every packet, since neither field is mandatory.
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((ProfilePacket) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<ProfilePacket> c() {
        return defaultInstance;
    }

    public boolean hasBody() {
        // Needed because getBody hides a null body behind a new ProfileMessage; this check reads
        // the field directly.
        return ( body != null );
    }

    public ProfileMessage getBody() {
        // The default object is created per call and never assigned, so callers should check
        // hasBody before relying on changes to it.
        return body == null ? new ProfileMessage() : body;
    }

    public ProfilePacket newInstance() {
        return new ProfilePacket();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Writes a length prefix and then the fields, with this instance acting as both the
        // message and its schema.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
