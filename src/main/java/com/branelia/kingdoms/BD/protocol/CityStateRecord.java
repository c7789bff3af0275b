/*
 * Holds an IntPair under field number 10 and a MachineBoardMessage under field number 20, and the
 * class serves as its own schema. writeTo writes the fields that are set, and mergeFrom reads them
 * into a target message. The interface overrides cast and delegate to these methods. Java
 * serialization goes through protostuff's GraphIOUtil with this object as both message and schema.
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

public final class CityStateRecord implements o<CityStateRecord>, v, Externalizable {
    /**
     * parser() and c() both return this one instance. Reading stores values only in the message
     * argument, not in this instance.
     */
    static final CityStateRecord defaultInstance = new CityStateRecord();

    private IntPair header;
    private MachineBoardMessage body;

    public static v<CityStateRecord> parser() {
        return defaultInstance;
    }

    @Override
    public String a() {
        return CityStateRecord.class.getName();
    }

    // field 10 is the header, field 20 the body; field number 0 ends the message
    public void mergeFrom(l input, CityStateRecord message) throws IOException {
        // For example, the sequence 20, 10, 0 sets body first and then header. Fields are stored
        // in the order they arrive, not in number order.
        for(int n;(n = input.a(this))!=0;){
            switch (n) {
                case 10:
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20:
                    message.body = input.a(message.body, MachineBoardMessage.getSchema());
                    break;
                default:
                    // Unrecognised numbers go to input.a(n, this) and do not affect the fields.
                    input.a(n, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (CityStateRecord) message);
    }

    public void writeTo(p output, CityStateRecord message) throws IOException {
        // A null field produces no output, so after a round trip it is still null.
        if(message.header != null)
            output.a(10, message.header, IntPair.serializer(), false);
        if(message.body != null)
            output.a(20, message.body, MachineBoardMessage.getSchema(), false);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (CityStateRecord) message);
    }

    public boolean isInitialized(CityStateRecord message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((CityStateRecord) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<CityStateRecord> c() {
        return defaultInstance;
    }

    public IntPair getHeader() {
        // When header is null, this returns a new IntPair each time. Changes to that object are
        // lost unless it is stored elsewhere.
        return header == null ? new IntPair() : header;
    }

    public MachineBoardMessage getBody() {
        return body == null ? new MachineBoardMessage() : body;
    }

    public CityStateRecord newInstance() {
        return new CityStateRecord();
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
