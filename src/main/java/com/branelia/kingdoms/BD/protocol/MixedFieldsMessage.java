/*
 * Holds five optional values, two Integer, two String and one Boolean, under field numbers 10
 * through 50 in steps of ten. mergeFrom assigns each field as it is read from a com.b.a.l until
 * field 0, writeTo emits the set fields to a com.b.a.p in number order, and the overridden methods
 * plus the Externalizable methods forward to these. Integer fields pair input.i with output.c,
 * String fields pair input.k with output.a, and the Boolean pairs input.h with output.a.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class MixedFieldsMessage
implements com.b.a.o<MixedFieldsMessage>, com.b.a.v, Externalizable
{
    /**
     * One instance shared by all calls to c().
     */
    static final MixedFieldsMessage DEFAULT_INSTANCE = new MixedFieldsMessage();
    private Integer code;
    private String name;
    private Integer amount;
    private String title;
    private Boolean flag;

    public MixedFieldsMessage setFlag(Boolean flag) {
        this.flag = flag;
        return this;
    }

    public MixedFieldsMessage setCode(Integer code) {
        this.code = code;
        return this;
    }

    public MixedFieldsMessage setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String a() {
        return MixedFieldsMessage.class.getName();
    }

    /**
     * Cases match by number, not by source order, so placing default first does not shadow the
     * numbered labels. A field repeated in the stream keeps its last value, so two field 20
     * entries leave name holding the second.
     */
    public void mergeFrom(com.b.a.l input, MixedFieldsMessage mixedFieldsMessage) throws IOException {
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
                    mixedFieldsMessage.code = input.i();
                    break;
                }
                case 20: {
                    mixedFieldsMessage.name = input.k();
                    break;
                }
                case 30: {
                    mixedFieldsMessage.amount = input.i();
                    break;
                }
                case 40: {
                    mixedFieldsMessage.title = input.k();
                    break;
                }
                // Last case, so control leaves the switch without a break.
                case 50: {
                    mixedFieldsMessage.flag = input.h();
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object object) throws IOException {
        this.mergeFrom(input, (MixedFieldsMessage)object);
    }

    /**
     * Each field is tested separately, so a message with only flag set writes just field 50.
     */
    public void writeTo(com.b.a.p output, MixedFieldsMessage mixedFieldsMessage) throws IOException {
        if (mixedFieldsMessage.code != null) {
            output.c(10, mixedFieldsMessage.code, false);
        }
        if (mixedFieldsMessage.name != null) {
            output.a(20, mixedFieldsMessage.name, false);
        }
        if (mixedFieldsMessage.amount != null) {
            output.c(30, mixedFieldsMessage.amount, false);
        }
        if (mixedFieldsMessage.title != null) {
            output.a(40, mixedFieldsMessage.title, false);
        }
        if (mixedFieldsMessage.flag != null) {
            output.a(50, mixedFieldsMessage.flag, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object object) throws IOException {
        this.writeTo(output, (MixedFieldsMessage)object);
    }

    /**
     * No required fields, so every instance is reported as initialized.
     */
    public boolean isInitialized(MixedFieldsMessage mixedFieldsMessage) {
        return true;
    }

    @Override
    public boolean a(Object object) {
        return this.isInitialized((MixedFieldsMessage)object);
    }

    public MixedFieldsMessage setAmount(Integer amount) {
        this.amount = amount;
        return this;
    }

    public MixedFieldsMessage setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public com.b.a.v<MixedFieldsMessage> c() {
        return DEFAULT_INSTANCE;
    }

    public MixedFieldsMessage newInstance() {
        return new MixedFieldsMessage();
    }

    /**
     * Merges rather than resets: fields absent from the stream keep the values this instance
     * already had.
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
