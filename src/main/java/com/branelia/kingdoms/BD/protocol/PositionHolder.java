/*
 * Wraps a single optional BattleReward under tag 10 and is its own serializer through the shared
 * INSTANCE returned by getSerializer and c. readFields keeps reading tags until tag 0, filling
 * position on tag 10 and passing other tags back to the input. writeFields writes position only
 * when it is set. getPosition hides the unset case behind a new BattleReward, so hasPosition is
 * the way to tell unset from set.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;

public final class PositionHolder implements o<PositionHolder>, v,
        Externalizable {
    static final PositionHolder INSTANCE = new PositionHolder();

    private BattleReward position;

    public static v<PositionHolder> getSerializer() {
        return INSTANCE;
    }

    public PositionHolder() {
    }

    public String a() {
        return PositionHolder.class.getName();
    }

    public void readFields(l input, PositionHolder message) throws IOException {
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {

            case 0:
                return;
            case 10:
                // The existing position is passed along with BattleReward's parser, so a repeated
                // tag 10 receives the current value rather than null.
                message.position = input.a(message.position, BattleReward.parser());
                continue;
            default:
                input.a(tag, this);
                continue;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFields(input, (PositionHolder)message);
    }

    public void writeFields(p output, PositionHolder message) throws IOException {
        if (message.position != null)
            output.a(10, message.position, BattleReward.parser(), false);
    }

    @Override
    public void a(p output, Object message) throws java.io.IOException {
        writeFields(output, (PositionHolder)message);
    }

    public boolean accepts(PositionHolder message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return accepts((PositionHolder)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<PositionHolder> c() {
        return INSTANCE;
    }

    public boolean hasPosition() {
        return position != null;
    }

    public BattleReward getPosition() {
        // The new BattleReward is not stored, so changing it leaves this holder still without a
        // position.
        return position == null ? new BattleReward() : position;
    }

    public PositionHolder newInstance() {
        return new PositionHolder();
    }

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
