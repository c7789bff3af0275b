/*
 * Holds an optional Long start time and optional Integer level and count under field numbers 10,
 * 20 and 30, with getters that turn an unset field into zero. mergeFrom reads fields from a
 * com.b.a.l until field 0 and writeTo sends the set ones to a com.b.a.p; the overridden methods
 * and the Externalizable methods forward to these two. getDefaultInstance and c() both expose the
 * same shared DEFAULT_INSTANCE.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TimedLevelCountMessage
implements com.b.a.o<TimedLevelCountMessage>, com.b.a.v, Externalizable
{
    static final TimedLevelCountMessage DEFAULT_INSTANCE = new TimedLevelCountMessage();
    private Long startTime;
    private Integer level;
    private Integer count;

    public static com.b.a.v<TimedLevelCountMessage> getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public TimedLevelCountMessage setLevel(Integer level) {
        this.level = level;
        return this;
    }

    public TimedLevelCountMessage setStartTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

    @Override
    public String a() {
        return TimedLevelCountMessage.class.getName();
    }

    /**
     * Assigns into the argument message; 20:2 followed by 20:5 leaves level at 5, and numbers
     * other than 10, 20 and 30 go to input.a.
     */
    public void mergeFrom(com.b.a.l input, TimedLevelCountMessage timedLevelCountMessage) throws IOException {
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
                    timedLevelCountMessage.startTime = input.e();
                    break;
                }
                case 20: {
                    timedLevelCountMessage.level = input.i();
                    break;
                }
                case 30: {
                    timedLevelCountMessage.count = input.i();
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object object) throws IOException {
        this.mergeFrom(input, (TimedLevelCountMessage)object);
    }

    /**
     * Tests the raw fields, not the getters, so an unset field is skipped rather than written as
     * zero.
     */
    public void writeTo(com.b.a.p output, TimedLevelCountMessage timedLevelCountMessage) throws IOException {
        if (timedLevelCountMessage.startTime != null) {
            output.b(10, timedLevelCountMessage.startTime, false);
        }
        if (timedLevelCountMessage.level != null) {
            output.c(20, timedLevelCountMessage.level, false);
        }
        if (timedLevelCountMessage.count != null) {
            output.c(30, timedLevelCountMessage.count, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object object) throws IOException {
        this.writeTo(output, (TimedLevelCountMessage)object);
    }

    public TimedLevelCountMessage setCount(Integer count) {
        this.count = count;
        return this;
    }

    @Override
    public boolean a(Object object) {
        return this.isInitialized((TimedLevelCountMessage)object);
    }

    /**
     * Nothing is required, so this returns true.
     */
    public boolean isInitialized(TimedLevelCountMessage timedLevelCountMessage) {
        return true;
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public com.b.a.v<TimedLevelCountMessage> c() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns 0L when unset, so callers cannot tell an unset start time from one set to 0.
     */
    public Long getStartTime() {
        return this.startTime == null ? 0L : this.startTime;
    }

    /**
     * A new instance reports level 0 here though the field itself is null.
     */
    public Integer getLevel() {
        return this.level == null ? 0 : this.level;
    }

    /**
     * Same zero default as getLevel; writeTo still omits a null count.
     */
    public Integer getCount() {
        return this.count == null ? 0 : this.count;
    }

    public TimedLevelCountMessage newInstance() {
        return new TimedLevelCountMessage();
    }

    /**
     * Merges a length-prefixed message into this instance through protostuff's GraphIOUtil, using
     * this as its own handler.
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
