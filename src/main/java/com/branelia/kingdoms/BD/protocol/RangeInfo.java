/*
 * Holds a minimum, a maximum and a step, and converts them to and from a tagged field stream under
 * tags 10, 20 and 30. The class is its own codec: readFrom and writeTo act on the message
 * argument, so the shared INSTANCE can fill or emit any RangeInfo. Java serialization goes through
 * GraphIOUtil, with this object as both target and schema.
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

public final class RangeInfo implements o<RangeInfo>, v, Externalizable {
    public static v<RangeInfo> serializer() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return RangeInfo.class.getName();
    }

    // Reads tagged fields until the end tag 0; unknown tags are handed back to the input.
    public void readFrom(l input, RangeInfo message) throws IOException {
        int nextTag = input.a(this);
        while (true) {
            switch (nextTag) {
            case 0:
                return;
            case 10:
                // Values are stored as read. Nothing here checks that minValue is at most maxValue
                // or that step is nonzero.
                message.minValue = input.i();
                break;
            case 20:
                message.maxValue = input.i();
                break;
            case 30:
                message.step = input.i();
                break;
            default:
                input.a(nextTag, this);
            }
            nextTag = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFrom(input, (RangeInfo) message);
    }

    /**
     * Each null field is left out. A range with minValue 1 and maxValue 10 but no step writes only
     * tags 10 and 20, and getStep on the copy read back returns 0.
     */
    public void writeTo(p output, RangeInfo message) throws IOException {
        if (message.minValue != null) {
            output.c(10, message.minValue, false);
        }
        if (message.maxValue != null) {
            output.c(20, message.maxValue, false);
        }
        if (message.step != null) {
            output.c(30, message.step, false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (RangeInfo) message);
    }

    public boolean matches(RangeInfo message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return matches((RangeInfo) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @SuppressWarnings("unchecked")
    @Override
    public v<RangeInfo> c() {
        return INSTANCE;
    }

    /**
     * An unset bound reads as 0, so a range with neither bound set reports 0 to 0.
     */
    public Integer getMinValue() {
        return minValue == null ? 0 : minValue;
    }

    public Integer getMaxValue() {
        return maxValue == null ? 0 : maxValue;
    }

    public Integer getStep() {
        return step == null ? 0 : step;
    }

    public RangeInfo newInstance() {
        return new RangeInfo();
    }

    public void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    static final RangeInfo INSTANCE = new RangeInfo();

    private Integer minValue;

    private Integer maxValue;

    private Integer step;
}
