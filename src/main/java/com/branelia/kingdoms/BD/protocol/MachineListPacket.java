/*
 * Carries an IntPair header and a MachineListMessage body and doubles as the schema that reads and
 * writes them. On input, mergeFrom loops over field numbers until a zero arrives. On output,
 * writeTo sends fields 10 and 20 only when they are non-null. The a, b and c overrides just cast
 * and delegate, and the Externalizable methods wrap the same logic in length-delimited protostuff
 * streams.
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

public final class MachineListPacket implements o<MachineListPacket>, v, Externalizable {
    /**
     * Returned by parser() and c(); because the type is its own schema, this one object can stand
     * in for all packets of this kind.
     */
    static final MachineListPacket defaultInstance = new MachineListPacket();

    private IntPair header;
    private MachineListMessage body;

    public static v<MachineListPacket> parser() {
        return defaultInstance;
    }

    @Override
    public String a() {
        return MachineListPacket.class.getName();
    }

    // field 10 is the header, field 20 the body; field number 0 ends the message
    public void mergeFrom(l input, MachineListPacket message) throws IOException {
        for(int n;(n = input.a(this))!=0;){
            switch (n){
                case 10:
                    // The prior header value is handed over with the schema, and the result
                    // overwrites the field, so a second field 10 supplies the final value.
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20:
                    message.body = input.a(message.body, MachineListMessage.getSchema());
                    break;
                default:
                    // Field numbers other than 10 and 20 are passed to input.a(n, this) and are
                    // not stored on the message.
                    input.a(n, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (MachineListPacket) message);
    }

    public void writeTo(p output, MachineListPacket message) throws IOException {
        // The trailing false is the same for both fields. Absent fields produce no output at all.
        if(message.header != null)
            output.a(10, message.header, IntPair.serializer(), false);
        if(message.body != null)
            output.a(20, message.body, MachineListMessage.getSchema(), false);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (MachineListPacket) message);
    }

    public boolean isInitialized(MachineListPacket message) {
        // Always true: there are no required fields to check.
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((MachineListPacket) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<MachineListPacket> c() {
        return defaultInstance;
    }

    public IntPair getHeader() {
        // Never returns null. A missing header gives a fresh IntPair that is not kept, so writing
        // to it does not change this packet.
        return header == null ? new IntPair() : header;
    }

    public MachineListMessage getBody() {
        return body == null ? new MachineListMessage() : body;
    }

    public MachineListPacket newInstance() {
        return new MachineListPacket();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Reads one length-delimited message into this existing instance rather than building a
        // new one.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
