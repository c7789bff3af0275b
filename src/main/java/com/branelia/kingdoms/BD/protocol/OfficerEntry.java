/*
 * Holds an optional IntPair header and an optional ItemContainer body, and reads and writes them
 * as nested messages with the class itself as the schema. mergeFrom assigns each nested value
 * returned by the input until field number 0, and writeTo emits only the non-null fields. The
 * Object overrides cast their argument and delegate to these methods. The getters substitute new
 * empty objects for unset fields, and Java serialization goes through GraphIOUtil's delimited
 * form.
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

public final class OfficerEntry implements o<OfficerEntry>, v, Externalizable {
    /**
     * Shared instance returned by parser() and c(); data is read into objects made by
     * newInstance().
     */
    static final OfficerEntry defaultInstance = new OfficerEntry();

    private IntPair header;
    private ItemContainer body;

    public static v<OfficerEntry> parser(){
        return defaultInstance;
    }

    @Override
    public String a(){
        return OfficerEntry.class.getName();
    }

    // field 10 is the header, field 20 the body; field number 0 ends the message
    public void mergeFrom(l input, OfficerEntry message) throws IOException {
        for(int n;(n = input.a(this))!=0;){
            switch(n) {
                case 10:
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20:
                    // ItemContainer.getSerializer() is the schema used here and by writeTo for
                    // field 20, so reading and writing match.
                    message.body = input.a(message.body, ItemContainer.getSerializer());
                    break;
                default:
                    input.a(n, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (OfficerEntry) message);
    }

    public void writeTo(p output, OfficerEntry message) throws IOException {
        // Example: with the header set and the body null, only field 10 is written; reading that
        // back leaves body null, and getBody() then returns a new ItemContainer.
        if(message.header != null)
            output.a(10, message.header, IntPair.serializer(), false);
        if(message.body != null)
            output.a(20, message.body, ItemContainer.getSerializer(), false);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (OfficerEntry) message);
    }

    public boolean isInitialized(OfficerEntry message){
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((OfficerEntry) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<OfficerEntry> c() {
        return defaultInstance;
    }
    /**
     * Neither getter stores its substitute object, so each call on an unset field gives a
     * different empty instance.
     */
    public IntPair getHeader() {
        return header == null ? new IntPair() : header;
    }

    public ItemContainer getBody() {
        return body == null ? new ItemContainer() : body;
    }

    public OfficerEntry newInstance() {
        return new OfficerEntry();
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
