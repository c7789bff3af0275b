/*
 * Pairs an IntPair header with a MachineResultMessage body and serves as its own reader and writer
 * through the shared defaultInstance returned by parser() and c(). mergeFrom and writeTo use
 * matching numbers, and the a(...) overloads cast and delegate. Java serialization goes through
 * GraphIOUtil with this object as both message and schema.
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

public final class BuffEntry implements o<BuffEntry>, v, Externalizable {
    static final BuffEntry defaultInstance = new BuffEntry();

    private IntPair header;
    private MachineResultMessage body;

    public static v<BuffEntry> parser() {
        return defaultInstance;
    }

    @Override
    public String a() {
        return BuffEntry.class.getName();
    }

    // field 10 is the header, field 20 the body; field number 0 ends the message
    public void mergeFrom(l input, BuffEntry message) throws IOException {
        // The assignment inside the condition both fetches and tests each number, so a 0 exits
        // without reaching the switch.
        for(int n;(n = input.a(this))!=0;){
            switch (n){
                case 10:
                    // The current header is passed in and the returned object is stored, so a
                    // header that appears twice is handed the earlier value.
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20:
                    message.body = input.a(message.body, MachineResultMessage.getSchema());
                    break;
                default:
                    input.a(n, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (BuffEntry) message);
    }

    public void writeTo(p output, BuffEntry message) throws IOException {
        // A null header or body is omitted, so an entry with neither writes nothing.
        if(message.header != null)
            output.a(10, message.header, IntPair.serializer(), false);
        if(message.body != null)
            output.a(20, message.body, MachineResultMessage.getSchema(), false);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (BuffEntry) message);
    }

    public boolean isInitialized(BuffEntry message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((BuffEntry) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<BuffEntry> c() {
        return defaultInstance;
    }

    public IntPair getHeader() {
        // With no header set, this returns a new IntPair that is not stored, and no has method
        // exists, so callers can't tell a missing header from an empty one; getBody behaves the
        // same way.
        return header == null ? new IntPair() : header;
    }

    public MachineResultMessage getBody() {
        return body == null ? new MachineResultMessage() : body;
    }

    public BuffEntry newInstance() {
        return new BuffEntry();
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
