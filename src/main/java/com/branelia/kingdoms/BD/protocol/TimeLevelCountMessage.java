/*
 * Holds an optional Long time and optional Integer level and count under field numbers 10, 20 and
 * 30. mergeFrom reads them from a com.b.a.l until field 0, the Long through input.e and the
 * Integers through input.i, and writeTo emits set values to a com.b.a.p through output.b and
 * output.c. Java serialization reaches both through protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TimeLevelCountMessage
implements com.b.a.o<TimeLevelCountMessage>, com.b.a.v, Externalizable
{
    /**
     * Shared instance handed out by c().
     */
    static final TimeLevelCountMessage DEFAULT_INSTANCE = new TimeLevelCountMessage();
    private Long time;
    private Integer level;
    private Integer count;

    public TimeLevelCountMessage setTime(Long time) {
        this.time = time;
        return this;
    }

    @Override
    public String a() {
        return TimeLevelCountMessage.class.getName();
    }

    /**
     * Only the message passed in is changed; a later occurrence of a field number replaces the
     * earlier value, and other numbers go to input.a before reading resumes.
     */
    public void mergeFrom(com.b.a.l input, TimeLevelCountMessage timeLevelCountMessage) throws IOException {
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
                    timeLevelCountMessage.time = input.e();
                    break;
                }
                case 20: {
                    timeLevelCountMessage.level = input.i();
                    break;
                }
                // Final label, so the absent break still exits the switch.
                case 30: {
                    timeLevelCountMessage.count = input.i();
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object object) throws IOException {
        this.mergeFrom(input, (TimeLevelCountMessage)object);
    }

    /**
     * An instance with only time set writes a single field 10 entry.
     */
    public void writeTo(com.b.a.p output, TimeLevelCountMessage timeLevelCountMessage) throws IOException {
        if (timeLevelCountMessage.time != null) {
            output.b(10, timeLevelCountMessage.time, false);
        }
        if (timeLevelCountMessage.level != null) {
            output.c(20, timeLevelCountMessage.level, false);
        }
        if (timeLevelCountMessage.count != null) {
            output.c(30, timeLevelCountMessage.count, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object object) throws IOException {
        this.writeTo(output, (TimeLevelCountMessage)object);
    }

    /**
     * Every field is optional, so this is always true.
     */
    public boolean isInitialized(TimeLevelCountMessage timeLevelCountMessage) {
        return true;
    }

    @Override
    public boolean a(Object object) {
        return this.isInitialized((TimeLevelCountMessage)object);
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public com.b.a.v<TimeLevelCountMessage> c() {
        return DEFAULT_INSTANCE;
    }

    public TimeLevelCountMessage newInstance() {
        return new TimeLevelCountMessage();
    }

    /**
     * Merges from the stream; values already on this instance survive when the stream lacks them.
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
