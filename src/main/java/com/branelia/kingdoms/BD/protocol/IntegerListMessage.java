/*
 * Wraps an optional list of Integer values written as repeated field 10 entries. mergeFrom adds
 * one element per field 10 read from a com.b.a.l and stops at field 0; writeTo sends every
 * non-null element to a com.b.a.p in list order; the overridden methods and the Externalizable
 * methods forward to these two.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class IntegerListMessage
implements com.b.a.o<IntegerListMessage>, com.b.a.v, Externalizable
{
    /**
     * Returned by c() to every caller, so setting items on it changes what all of them see.
     */
    static final IntegerListMessage DEFAULT_INSTANCE = new IntegerListMessage();
    private List<Integer> items;

    public IntegerListMessage setItems(List<Integer> items) {
        this.items = items;
        return this;
    }

    @Override
    public String a() {
        return IntegerListMessage.class.getName();
    }

    /**
     * Entries are added to whatever list the target already has, in stream order; a target with no
     * items gets a new ArrayList on the first field 10, and one that reads none keeps items null.
     */
    public void mergeFrom(com.b.a.l input, IntegerListMessage integerListMessage) throws IOException {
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
                    if (integerListMessage.items == null) {
                        integerListMessage.items = new ArrayList<Integer>();
                    }
                    integerListMessage.items.add(input.i());
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object object) throws IOException {
        this.mergeFrom(input, (IntegerListMessage)object);
    }

    /**
     * Elements are written in list order and nulls are dropped, so [7, null] round-trips as [7]
     * and a list of only nulls comes back as null.
     */
    public void writeTo(com.b.a.p output, IntegerListMessage integerListMessage) throws IOException {
        if (integerListMessage.items != null) {
            for (Integer item : integerListMessage.items) {
                if (item == null) continue;
                output.c(10, item, true);
            }
        }
    }

    @Override
    public void a(com.b.a.p output, Object object) throws IOException {
        this.writeTo(output, (IntegerListMessage)object);
    }

    public boolean isInitialized(IntegerListMessage integerListMessage) {
        return true;
    }

    @Override
    public boolean a(Object object) {
        return this.isInitialized((IntegerListMessage)object);
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public com.b.a.v<IntegerListMessage> c() {
        return DEFAULT_INSTANCE;
    }

    public IntegerListMessage newInstance() {
        return new IntegerListMessage();
    }

    @Override
    public void readExternal(ObjectInput objectInput) throws IOException {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }
}
