/*
 * Holds three optional Integer values under field numbers 10, 20 and 30. mergeFrom assigns each
 * from input.i while reading a com.b.a.l until field 0, and writeTo hands each set value to
 * output.c on a com.b.a.p. The overridden methods wrap these with casts from Object, and
 * readExternal and writeExternal reach them through protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ThreeIntegerMessage
implements com.b.a.o<ThreeIntegerMessage>, com.b.a.v, Externalizable
{
    /**
     * Same object returned by every call to c().
     */
    static final ThreeIntegerMessage DEFAULT_INSTANCE = new ThreeIntegerMessage();
    private Integer first;
    private Integer second;
    private Integer third;

    public ThreeIntegerMessage setFirst(Integer first) {
        this.first = first;
        return this;
    }

    @Override
    public String a() {
        return ThreeIntegerMessage.class.getName();
    }

    /**
     * Fields can arrive in any order and each assignment stands alone, so 30:1 before 10:2 sets
     * third to 1 and first to 2; any number outside 10, 20 and 30 goes to input.a.
     */
    public void mergeFrom(com.b.a.l input, ThreeIntegerMessage threeIntegerMessage) throws IOException {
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
                    threeIntegerMessage.first = input.i();
                    break;
                }
                case 20: {
                    threeIntegerMessage.second = input.i();
                    break;
                }
                case 30: {
                    threeIntegerMessage.third = input.i();
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object object) throws IOException {
        // The cast throws ClassCastException if the object is not a ThreeIntegerMessage.
        this.mergeFrom(input, (ThreeIntegerMessage)object);
    }

    /**
     * Fields go out in order 10, 20, 30, each only if non-null.
     */
    public void writeTo(com.b.a.p output, ThreeIntegerMessage threeIntegerMessage) throws IOException {
        if (threeIntegerMessage.first != null) {
            output.c(10, threeIntegerMessage.first, false);
        }
        if (threeIntegerMessage.second != null) {
            output.c(20, threeIntegerMessage.second, false);
        }
        if (threeIntegerMessage.third != null) {
            output.c(30, threeIntegerMessage.third, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object object) throws IOException {
        this.writeTo(output, (ThreeIntegerMessage)object);
    }

    /**
     * No field is required, so this returns true for any instance.
     */
    public boolean isInitialized(ThreeIntegerMessage threeIntegerMessage) {
        return true;
    }

    @Override
    public boolean a(Object object) {
        return this.isInitialized((ThreeIntegerMessage)object);
    }

    public ThreeIntegerMessage setSecond(Integer second) {
        this.second = second;
        return this;
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public com.b.a.v<ThreeIntegerMessage> c() {
        return DEFAULT_INSTANCE;
    }

    public ThreeIntegerMessage setThird(Integer third) {
        this.third = third;
        return this;
    }

    public ThreeIntegerMessage newInstance() {
        return new ThreeIntegerMessage();
    }

    @Override
    public void readExternal(ObjectInput objectInput) throws IOException {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
    }

    /**
     * Writes this instance length-prefixed to the object stream, leaving out unset fields.
     */
    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
    }
}
