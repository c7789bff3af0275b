/*
 * Holds an IntPair under field number 10 and a HonorPair under field number 20, and acts as its
 * own schema. writeTo emits the fields that are set, mergeFrom reads them into a target message,
 * and the a/b/c overrides cast and forward. Java serialization goes through GraphIOUtil with this
 * object serving as both message and schema.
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

public final class EgMessage implements o<EgMessage>, v, Externalizable  {
    /**
     * The same instance is returned by parser() and c(). Its fields are not set by mergeFrom,
     * which fills only the message argument.
     */
    static final EgMessage defaultInstance = new EgMessage();

    private IntPair header;
    private HonorPair body;

    public static v<EgMessage> parser(){
        return defaultInstance;
    }

    @Override
    public String a(){
        return EgMessage.class.getName();
    }

    // field 10 is the header, field 20 the body; field number 0 ends the message
    public void mergeFrom(l input, EgMessage message) throws IOException {
        // For example, the input 10, 0 sets header, leaves body null, and then ends.
        for(int n;(n = input.a(this))!=0;){
            switch (n){
                case 10:
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20:
                    message.body = input.a(message.body, HonorPair.getSchema());
                    break;
                default:
                    // Unknown numbers are handed to input.a(n, this) and are not stored.
                    input.a(n, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (EgMessage) message);
    }

    public void writeTo(p output, EgMessage message) throws IOException {
        // Null fields are skipped, so they stay null after a round trip.
        if(message.header != null)
            output.a(10, message.header, IntPair.serializer(), false);
        if(message.body != null)
            output.a(20, message.body, HonorPair.getSchema(), false);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (EgMessage) message);
    }

    public boolean isInitialized(EgMessage message){
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((EgMessage) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<EgMessage> c() {
        return defaultInstance;
    }
    public IntPair getHeader() {
        return header == null ? new IntPair() : header;
    }

    /**
     * A null body yields a new HonorPair on every call, and that object is not kept in the
     * message.
     */
    public HonorPair getBody() {
        return body == null ? new HonorPair() : body;
    }

    public EgMessage newInstance() {
        return new EgMessage();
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
