/*
 * Holds an optional width and height as Integers under field numbers 10 and 20. mergeFrom fills
 * them from a com.b.a.l until it reads field 0, writeTo sends only the set ones to a com.b.a.p,
 * and Java serialization passes through protostuff's GraphIOUtil to the same code with this object
 * as its own handler.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SizeMessage
implements com.b.a.o<SizeMessage>, com.b.a.v, Externalizable
{
    static final SizeMessage DEFAULT_INSTANCE = new SizeMessage();
    private Integer width;
    private Integer height;

    public SizeMessage setWidth(Integer width) {
        this.width = width;
        return this;
    }

    @Override
    public String a() {
        return SizeMessage.class.getName();
    }

    /**
     * Writes into the sizeMessage argument; with width set to 3 beforehand and a stream holding
     * only 20:4, the result has width 3 and height 4.
     */
    public void mergeFrom(com.b.a.l input, SizeMessage sizeMessage) throws IOException {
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
                    sizeMessage.width = input.i();
                    break;
                }
                case 20: {
                    sizeMessage.height = input.i();
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object object) throws IOException {
        this.mergeFrom(input, (SizeMessage)object);
    }

    /**
     * Unset dimensions are skipped, so a width-only message reads back with height null, not 0.
     */
    public void writeTo(com.b.a.p output, SizeMessage sizeMessage) throws IOException {
        if (sizeMessage.width != null) {
            output.c(10, sizeMessage.width, false);
        }
        if (sizeMessage.height != null) {
            output.c(20, sizeMessage.height, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object object) throws IOException {
        this.writeTo(output, (SizeMessage)object);
    }

    /**
     * Both fields are optional, so this returns true.
     */
    public boolean isInitialized(SizeMessage sizeMessage) {
        return true;
    }

    @Override
    public boolean a(Object object) {
        return this.isInitialized((SizeMessage)object);
    }

    /**
     * Returns this so calls chain, as in setWidth(3).setHeight(4).
     */
    public SizeMessage setHeight(Integer height) {
        this.height = height;
        return this;
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public com.b.a.v<SizeMessage> c() {
        return DEFAULT_INSTANCE;
    }

    public SizeMessage newInstance() {
        return new SizeMessage();
    }

    /**
     * Reads one length-prefixed message into this instance, merging with any values already set.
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
