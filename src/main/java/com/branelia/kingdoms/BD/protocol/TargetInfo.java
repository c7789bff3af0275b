/*
 * Wraps a single BattleRecord and converts it to and from a tagged field stream under tag 10. The
 * class is its own codec: readFrom and writeTo act on the message argument, so the shared INSTANCE
 * can fill or emit any TargetInfo. Java serialization goes through GraphIOUtil, with this object
 * as both target and schema.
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

public final class TargetInfo implements o<TargetInfo>, v, Externalizable {
    public static v<TargetInfo> serializer() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return TargetInfo.class.getName();
    }

    // Reads tagged fields until the end tag 0; unknown tags are handed back to the input.
    public void readFrom(l input, TargetInfo message) throws IOException {
        int nextTag = input.a(this);
        while (true) {
            switch (nextTag) {
            case 0:
                return;
            case 10:
                // The current target is passed into the read, and the returned value replaces it.
                // BattleRecord.parser() supplies the nested format here and in writeTo.
                message.target = input.a(message.target, BattleRecord
                        .parser());
                break;
            default:
                input.a(nextTag, this);
            }
            nextTag = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFrom(input, (TargetInfo) message);
    }

    public void writeTo(p output, TargetInfo message) throws IOException {
        if (message.target != null) {
            output.a(10, message.target, BattleRecord
                    .parser(), false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (TargetInfo) message);
    }

    public boolean matches(TargetInfo message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return matches((TargetInfo) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @SuppressWarnings("unchecked")
    @Override
    public v<TargetInfo> c() {
        return INSTANCE;
    }

    /**
     * There is no presence check, so this getter returns a BattleRecord whether or not a target
     * was received. The new one made for a null field is not stored, so edits to it are lost.
     */
    public BattleRecord getTarget() {
        return target == null ? new BattleRecord() : target;
    }

    public TargetInfo newInstance() {
        return new TargetInfo();
    }

    public void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    static final TargetInfo INSTANCE = new TargetInfo();

    private BattleRecord target;
}
