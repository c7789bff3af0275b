/*
 * Wraps one optional Long under field number 10, read in mergeFrom from a com.b.a.l via input.e
 * and written in writeTo to a com.b.a.p via output.b. Reading stops at field 0, an unset value is
 * not written, and the Externalizable methods reach both through protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongValueMessage
implements com.b.a.o<LongValueMessage>, com.b.a.v, Externalizable
{
    /**
     * Shared instance returned by c(); setValue on it would affect every caller.
     */
    static final LongValueMessage DEFAULT_INSTANCE = new LongValueMessage();
    private Long value;

    public LongValueMessage setValue(Long value) {
        this.value = value;
        return this;
    }

    @Override
    public String a() {
        return LongValueMessage.class.getName();
    }

    /**
     * Fills the given message; a second field 10 replaces the first, and other numbers go to
     * input.a before the next read.
     */
    public void mergeFrom(com.b.a.l input, LongValueMessage longValueMessage) throws IOException {
        // Field number 0 marks the end of the message.
        int fieldNumber = input.a(this);
        while (true) {
            switch (fieldNumber) {
                case 0: {
                    return;
                }
                default: {
                    input.a(fieldNumber, this);
                    break;
                }
                case 10: {
                    longValueMessage.value = input.e();
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object object) throws IOException {
        this.mergeFrom(input, (LongValueMessage)object);
    }

    /**
     * With value null nothing is written, so reading it back into a new instance leaves value null
     * rather than 0.
     */
    public void writeTo(com.b.a.p output, LongValueMessage longValueMessage) throws IOException {
        if (longValueMessage.value != null) {
            output.b(10, longValueMessage.value, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object object) throws IOException {
        this.writeTo(output, (LongValueMessage)object);
    }

    public boolean isInitialized(LongValueMessage longValueMessage) {
        return true;
    }

    @Override
    public boolean a(Object object) {
        return this.isInitialized((LongValueMessage)object);
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public com.b.a.v<LongValueMessage> c() {
        return DEFAULT_INSTANCE;
    }

    public LongValueMessage newInstance() {
        return new LongValueMessage();
    }

    /**
     * Merges a length-prefixed message from the stream into this instance; a value already set
     * survives if the stream has no field 10.
     */
    @Override
    public void readExternal(ObjectInput objectInput) throws IOException {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }
}
