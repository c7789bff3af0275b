/*
 * Holds two optional Integer values and an optional String and reads and writes itself by field
 * numbers 10, 20 and 30. mergeFrom pulls numbered fields from a com.b.a.l until field 0, and
 * writeTo emits only the non-null fields to a com.b.a.p; the overridden methods a, b and c forward
 * to these or to newInstance and DEFAULT_INSTANCE. Java serialization reaches the same pair
 * through protostuff's GraphIOUtil, with this object serving as both the message and the logic
 * that handles it.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class FirstSecondLabelMessage
implements com.b.a.o<FirstSecondLabelMessage>, com.b.a.v, Externalizable
{
    /**
     * One instance shared by every call to c(); a field set on it is seen by all of them.
     */
    static final FirstSecondLabelMessage DEFAULT_INSTANCE = new FirstSecondLabelMessage();
    private Integer first;
    private Integer second;
    private String label;

    public FirstSecondLabelMessage setFirst(Integer first) {
        this.first = first;
        return this;
    }

    public FirstSecondLabelMessage setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public String a() {
        return FirstSecondLabelMessage.class.getName();
    }

    /**
     * Fills the message passed in, not this one. A repeated field number keeps the later value, so
     * 10:4 followed by 10:9 leaves first at 9; any number other than 10, 20 and 30 goes to input.a
     * and reading goes on.
     */
    public void mergeFrom(com.b.a.l input, FirstSecondLabelMessage firstSecondLabelMessage) throws IOException {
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
                    firstSecondLabelMessage.first = input.i();
                    break;
                }
                case 20: {
                    firstSecondLabelMessage.second = input.i();
                    break;
                }
                // Last label in the switch, so the missing break still leaves the switch and
                // reaches the next read.
                case 30: {
                    firstSecondLabelMessage.label = input.k();
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object object) throws IOException {
        this.mergeFrom(input, (FirstSecondLabelMessage)object);
    }

    /**
     * Null fields are left out of the output, so they stay null when read back into a new
     * instance.
     */
    public void writeTo(com.b.a.p output, FirstSecondLabelMessage firstSecondLabelMessage) throws IOException {
        if (firstSecondLabelMessage.first != null) {
            output.c(10, firstSecondLabelMessage.first, false);
        }
        if (firstSecondLabelMessage.second != null) {
            output.c(20, firstSecondLabelMessage.second, false);
        }
        if (firstSecondLabelMessage.label != null) {
            output.a(30, firstSecondLabelMessage.label, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object object) throws IOException {
        this.writeTo(output, (FirstSecondLabelMessage)object);
    }

    public boolean isInitialized(FirstSecondLabelMessage firstSecondLabelMessage) {
        return true;
    }

    @Override
    public boolean a(Object object) {
        return this.isInitialized((FirstSecondLabelMessage)object);
    }

    public FirstSecondLabelMessage setSecond(Integer second) {
        this.second = second;
        return this;
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public com.b.a.v<FirstSecondLabelMessage> c() {
        return DEFAULT_INSTANCE;
    }

    public FirstSecondLabelMessage newInstance() {
        return new FirstSecondLabelMessage();
    }

    /**
     * Merges a length-prefixed message from the object stream into this instance; fields already
     * set that the stream lacks keep their values.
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
