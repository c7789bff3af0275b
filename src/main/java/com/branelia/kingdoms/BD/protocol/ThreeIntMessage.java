/*
 * Carries three optional integers under tags 10, 20 and 30 and acts as its own schema through the
 * shared INSTANCE. Callers build one with the chained setters, writeTo emits only the non-null
 * fields, and mergeFrom fills them back in on the reading side. The getters turn null into 0, so
 * to them a field set to 0 and an unset field look alike, although only the set field is written.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ThreeIntMessage implements o<ThreeIntMessage>, v, Externalizable {
    static final ThreeIntMessage INSTANCE = new ThreeIntMessage();
    private Integer first;
    private Integer second;
    private Integer third;

    public static v<ThreeIntMessage> schema() {
        return INSTANCE;
    }

    /**
     * Returns this so calls can chain. For example, new ThreeIntMessage().setFirst(1).setSecond(2)
     * leaves third null and writes only tags 10 and 20.
     */
    public ThreeIntMessage setFirst(Integer first) {
        this.first = first;
        return this;
    }

    @Override
    public String a() {
        return ThreeIntMessage.class.getName();
    }

    public void mergeFrom(l input, ThreeIntMessage message) throws IOException {
        // Each known tag overwrites its field. If tag 20 arrives with 5 and then with 7, second
        // ends as 7. Tag 0 ends the loop, and other tags go to input.a(tag, this).
        int tag = input.a(this);
        while (true) {
            switch (tag) {
                case 0:
                    return;
                case 10:
                    message.first = input.i();
                    break;
                case 20:
                    message.second = input.i();
                    break;
                case 30:
                    message.third = input.i();
                    break;
                default:
                    input.a(tag, this);
            }
            tag = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (ThreeIntMessage) message);
    }

    public void writeTo(p output, ThreeIntMessage message) throws IOException {
        // Only null is skipped. A first value of 0 is still written under tag 10.
        if (message.first != null) {
            output.c(10, message.first, false);
        }
        if (message.second != null) {
            output.c(20, message.second, false);
        }
        if (message.third != null) {
            output.c(30, message.third, false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (ThreeIntMessage) message);
    }

    public boolean isValid(ThreeIntMessage message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isValid((ThreeIntMessage) message);
    }

    public ThreeIntMessage setSecond(Integer second) {
        this.second = second;
        return this;
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<ThreeIntMessage> c() {
        return INSTANCE;
    }

    public ThreeIntMessage setThird(Integer third) {
        this.third = third;
        return this;
    }
    
    public Integer getFirst() {
    	// Returns 0 for an unset field, so a caller cannot tell it apart from an explicit 0.
    	return first == null?0:first;
    }
    
    public Integer getSecond() {
    	return second == null?0:second;
    }
    
    public Integer getThird() {
    	return third == null?0:third;
    }

    public ThreeIntMessage newInstance() {
        return new ThreeIntMessage();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
