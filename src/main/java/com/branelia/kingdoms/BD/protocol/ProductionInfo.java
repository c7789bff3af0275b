/*
 * Pairs an IntPair header with a GuildDonateReply body and acts as its own schema through
 * defaultInstance, which both parser() and c() return. mergeFrom reads number 10 into header and
 * 20 into body, and writeTo writes whichever are non-null under the same numbers. No field is
 * required.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ProductionInfo implements com.b.a.o<ProductionInfo>, com.b.a.v, Externalizable{
    static final ProductionInfo defaultInstance = new ProductionInfo();

    private IntPair header;
    private GuildDonateReply body;

    public static com.b.a.v<ProductionInfo> parser(){
        return defaultInstance;
    }

    @Override
    public String a(){
        return ProductionInfo.class.getName();
    }

    // field 10 is the header, field 20 the body; field number 0 ends the message
    public void mergeFrom(l input, ProductionInfo message) throws IOException {
        // The exit test sits in the loop condition, so 0 ends the read without a case label and
        // every other number goes through the switch.
        for(int n;(n = input.a(this))!=0;){
            switch(n) {
                case 10:
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20:
                    message.body = input.a(message.body, GuildDonateReply.schema());
                    break;
                default:
                    // Unknown numbers go back through input.a(n, this) and leave both fields as
                    // they were.
                    input.a(n, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (ProductionInfo) message);
    }

    public void writeTo(p output, ProductionInfo message) throws IOException {
        // A null header or body is skipped, so an empty message writes nothing.
        if(message.header != null)
            output.a(10, message.header, IntPair.serializer(), false);
        if(message.body != null)
            output.a(20, message.body, GuildDonateReply.schema(), false);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (ProductionInfo) message);
    }

    public boolean isInitialized(ProductionInfo message){
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((ProductionInfo) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<ProductionInfo> c() {
        return defaultInstance;
    }
    public GuildDonateReply getList() {
        // Returns the body, or a new GuildDonateReply when none was read; that new object is not
        // stored, so changes to it are lost.
        return body == null ? new GuildDonateReply() : body;
    }
    public ProductionInfo newInstance() {
        return new ProductionInfo();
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
