/*
 * Pairs an IntPair header (tag 10) with a SingleMessage body (tag 20) as a message type that is
 * its own serializer. Reading and writing each nested value delegate to that type's serializer,
 * and the a, b and c overloads cast and forward to the typed methods. GraphIOUtil gives it Java
 * serialization in length-delimited form.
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

public final class UnitEntry implements o<UnitEntry>, v, Externalizable {
    static final UnitEntry defaultInstance = new UnitEntry();

    private IntPair header;
    private SingleMessage body;

    public static v<UnitEntry> parser(){
        return defaultInstance;
    }

    @Override
    public String a(){
        return UnitEntry.class.getName();
    }

    // field 10 is the header, field 20 the body; field number 0 ends the message
    public void mergeFrom(l input, UnitEntry message) throws IOException {
        for(int n;(n = input.a(this))!=0;){
            switch (n){
                case 10:
                    // The current header is passed in with IntPair's serializer and the returned
                    // value replaces it, so a repeated tag 10 goes through the same call again.
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20:
                    message.body = input.a(message.body, SingleMessage.getSchema());
                    break;
                default:
                    input.a(n, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (UnitEntry) message);
    }

    public void writeTo(p output, UnitEntry message) throws IOException {
        // A null header or body is left out of the output, so reading it back leaves that field
        // null.
        if(message.header != null)
            output.a(10, message.header, IntPair.serializer(), false);
        if(message.body != null)
            output.a(20, message.body, SingleMessage.getSchema(), false);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (UnitEntry) message);
    }

    public boolean isInitialized(UnitEntry message){
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((UnitEntry) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<UnitEntry> c() {
        return defaultInstance;
    }
    /**
     * A missing header yields a new empty IntPair that is not stored, so changes made to it never
     * reach this entry; getBody behaves the same way.
     */
    public IntPair getHeader() {
        return header == null ? new IntPair() : header;
    }

    public SingleMessage getBody() {
        return body == null ? new SingleMessage() : body;
    }

    public UnitEntry newInstance() {
        return new UnitEntry();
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
