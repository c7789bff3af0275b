/*
 * Wraps one optional Integer under field number 10. mergeFrom stores what input.g returns while
 * reading from a com.b.a.l until field 0, and writeTo passes the value to output.b only when it is
 * set; Java serialization goes through protostuff's GraphIOUtil to the same methods.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class IntegerValueMessage
implements com.b.a.o<IntegerValueMessage>, com.b.a.v, Externalizable
{
    static final IntegerValueMessage DEFAULT_INSTANCE = new IntegerValueMessage();
    private Integer value;

    public IntegerValueMessage setValue(Integer value) {
        this.value = value;
        return this;
    }

    @Override
    public String a() {
        return IntegerValueMessage.class.getName();
    }

    /**
     * Later field 10 entries overwrite earlier ones; numbers other than 10 are passed to input.a
     * and reading continues.
     */
    public void mergeFrom(com.b.a.l input, IntegerValueMessage integerValueMessage) throws IOException {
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
                    integerValueMessage.value = input.g();
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object object) throws IOException {
        this.mergeFrom(input, (IntegerValueMessage)object);
    }

    /**
     * This reader and writer use g and b where the Integer fields of the sibling messages use i
     * and c, so a change to one side has to be matched on the other.
     */
    public void writeTo(com.b.a.p output, IntegerValueMessage integerValueMessage) throws IOException {
        if (integerValueMessage.value != null) {
            // The cast unboxes the Integer; the null check above keeps it from throwing.
            output.b(10, (int)integerValueMessage.value, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object object) throws IOException {
        this.writeTo(output, (IntegerValueMessage)object);
    }

    /**
     * Nothing is required, so this returns true even for an empty message.
     */
    public boolean isInitialized(IntegerValueMessage integerValueMessage) {
        return true;
    }

    @Override
    public boolean a(Object object) {
        return this.isInitialized((IntegerValueMessage)object);
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public com.b.a.v<IntegerValueMessage> c() {
        return DEFAULT_INSTANCE;
    }

    public IntegerValueMessage newInstance() {
        return new IntegerValueMessage();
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
