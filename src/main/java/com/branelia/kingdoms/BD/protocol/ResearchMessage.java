/*
 * Holds an optional header pair under number 10 and an optional ArmyGroup result under number 20,
 * acting as its own schema. mergeFrom fills the fields until number 0, and writeTo writes header
 * then result, skipping nulls. hasResult and getResult give access to the result, and Java
 * serialization runs through GraphIOUtil with this object as message and schema.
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

public final class ResearchMessage implements o<ResearchMessage>, v, Externalizable {
    /**
     * Shared instance returned by getSchema and c; every schema lookup gets this same object.
     */
    static final ResearchMessage DEFAULT_INSTANCE = new ResearchMessage();

    public static v<ResearchMessage> getSchema() {
        return DEFAULT_INSTANCE;
    }

    // fields

    private IntPair header;

    private ArmyGroup result;

    // methods

    @Override
    public String a() {
        return ResearchMessage.class.getName();
    }

    public void mergeFrom(l input, ResearchMessage message) throws IOException {
        for (int number = input.a(this);; number = input.a(this)) {
            switch (number) {
                case 0:
                    return;
                case 10:
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                case 20:
                    message.result = input.a(message.result, ArmyGroup.getSerializer());
                    break;
                default:
                    input.a(number, this);
            }
        }
    }

    /**
     * Untyped entry that casts and delegates to mergeFrom; another class throws
     * ClassCastException.
     */
    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (ResearchMessage) message);
    }

    public void writeTo(p output, ResearchMessage message) throws IOException {
        if (message.header != null)
            output.a(10, message.header, IntPair.serializer(), false);

        if (message.result != null)
            output.a(20, message.result, ArmyGroup.getSerializer(), false);

    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (ResearchMessage) message);
    }

    public boolean isInitialized(ResearchMessage message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((ResearchMessage) message);
    }

    @Override
    public Object b() {
        // Fresh empty message, unlike the shared one from c.
        return newInstance();
    }

    @Override
    public v<ResearchMessage> c() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasResult() {
        // True only when a result is present; getResult alone cannot show absence because it
        // substitutes an empty ArmyGroup.
        return result != null;
    }

    /**
     * @return the result
     */
    public ArmyGroup getResult() {
        // The substitute ArmyGroup is not stored, so each call on an empty message returns a new
        // object and edits are lost.
        return result == null ? new ArmyGroup() : result;
    }

    public ResearchMessage newInstance() {
        return new ResearchMessage();
    }

    public void readExternal(ObjectInput in) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
