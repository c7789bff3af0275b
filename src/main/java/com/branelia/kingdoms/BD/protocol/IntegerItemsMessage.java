/*
 * Carries an optional list of Integer values, each stored as its own field 10 entry. mergeFrom
 * appends entries read from a com.b.a.l until field 0, writeTo emits each non-null element to a
 * com.b.a.p, and Java serialization routes through protostuff's GraphIOUtil to the same two
 * methods.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class IntegerItemsMessage
implements com.b.a.o<IntegerItemsMessage>, com.b.a.v, Externalizable
{
    /**
     * Shared instance returned by c() to every caller.
     */
    static final IntegerItemsMessage DEFAULT_INSTANCE = new IntegerItemsMessage();
    private List<Integer> items;

    public IntegerItemsMessage setItems(List<Integer> items) {
        this.items = items;
        return this;
    }

    @Override
    public String a() {
        return IntegerItemsMessage.class.getName();
    }

    /**
     * Appends rather than replaces: a target already holding [5] that reads 10:1 and 10:2 ends as
     * [5, 1, 2]. The list is created on the first entry, so a stream with no field 10 leaves items
     * null.
     */
    public void mergeFrom(com.b.a.l input, IntegerItemsMessage integerItemsMessage) throws IOException {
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
                    if (integerItemsMessage.items == null) {
                        integerItemsMessage.items = new ArrayList<Integer>();
                    }
                    integerItemsMessage.items.add(input.i());
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object object) throws IOException {
        this.mergeFrom(input, (IntegerItemsMessage)object);
    }

    /**
     * Null elements are skipped, so [1, null, 3] writes two entries and reads back as [1, 3]; an
     * empty list writes nothing and reads back as null.
     */
    public void writeTo(com.b.a.p output, IntegerItemsMessage integerItemsMessage) throws IOException {
        if (integerItemsMessage.items != null) {
            for (Integer item : integerItemsMessage.items) {
                if (item == null) continue;
                output.c(10, item, true);
            }
        }
    }

    @Override
    public void a(com.b.a.p output, Object object) throws IOException {
        this.writeTo(output, (IntegerItemsMessage)object);
    }

    /**
     * No field is required, so any instance, empty or not, passes.
     */
    public boolean isInitialized(IntegerItemsMessage integerItemsMessage) {
        return true;
    }

    @Override
    public boolean a(Object object) {
        return this.isInitialized((IntegerItemsMessage)object);
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public com.b.a.v<IntegerItemsMessage> c() {
        return DEFAULT_INSTANCE;
    }

    public IntegerItemsMessage newInstance() {
        return new IntegerItemsMessage();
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
