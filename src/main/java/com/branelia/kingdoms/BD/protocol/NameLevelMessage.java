/*
 * Holds an optional String under field 10 and an optional Integer under field 20, read by
 * mergeFrom from a com.b.a.l and written by writeTo to a com.b.a.p. Reading ends at field 0, unset
 * fields are not written, and the overridden methods and Externalizable methods all route to these
 * two.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class NameLevelMessage
implements com.b.a.o<NameLevelMessage>, com.b.a.v, Externalizable
{
    /**
     * Returned by c() to every caller as the same object.
     */
    static final NameLevelMessage DEFAULT_INSTANCE = new NameLevelMessage();
    private String name;
    private Integer level;

    public NameLevelMessage setLevel(Integer level) {
        this.level = level;
        return this;
    }

    public NameLevelMessage setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String a() {
        return NameLevelMessage.class.getName();
    }

    /**
     * Assigns into the message passed in; a later field 10 or 20 overwrites an earlier one, and
     * any other number is handed to input.a.
     */
    public void mergeFrom(com.b.a.l input, NameLevelMessage nameLevelMessage) throws IOException {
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
                    nameLevelMessage.name = input.k();
                    break;
                }
                // No break is needed: this is the last label, so control falls out of the switch
                // to the next read.
                case 20: {
                    nameLevelMessage.level = input.i();
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object object) throws IOException {
        this.mergeFrom(input, (NameLevelMessage)object);
    }

    /**
     * Name is written before level; an instance with neither set writes nothing.
     */
    public void writeTo(com.b.a.p output, NameLevelMessage nameLevelMessage) throws IOException {
        if (nameLevelMessage.name != null) {
            output.a(10, nameLevelMessage.name, false);
        }
        if (nameLevelMessage.level != null) {
            output.c(20, nameLevelMessage.level, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object object) throws IOException {
        this.writeTo(output, (NameLevelMessage)object);
    }

    /**
     * Neither field is required, so this is always true.
     */
    public boolean isInitialized(NameLevelMessage nameLevelMessage) {
        return true;
    }

    @Override
    public boolean a(Object object) {
        return this.isInitialized((NameLevelMessage)object);
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public com.b.a.v<NameLevelMessage> c() {
        return DEFAULT_INSTANCE;
    }

    public NameLevelMessage newInstance() {
        return new NameLevelMessage();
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
