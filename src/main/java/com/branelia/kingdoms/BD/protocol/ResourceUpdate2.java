/*
 * Carries one resource record of four integers, a long and a string label under tags 10 to 60, and
 * is its own serializer through the shared INSTANCE. readFields loops over tags until 0, assigning
 * the field for each known tag and handing the rest back to the input. writeFields emits each
 * non-null field with the same tag. The getters use names that differ from the fields they read,
 * and they replace an unset value with 0 or an empty string.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;

public final class ResourceUpdate2 implements o<ResourceUpdate2>, v, Externalizable {
    static final ResourceUpdate2 INSTANCE = new ResourceUpdate2();

    private Integer slot;
    private String label;
    private Integer width;
    private Integer height;
    private Integer depth;
    private Long cost;

    public static v<ResourceUpdate2> getSerializer() {
        return INSTANCE;
    }

    public ResourceUpdate2() {
    }

    public String a() {
        return ResourceUpdate2.class.getName();
    }

    public void readFields(l input, ResourceUpdate2 message) throws IOException {
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {

            case 0:
                return;
            case 10:
                message.slot = input.i();
                continue;
            case 20:
                // Tag 20 is the only string field and fills label, which getName returns.
                message.label = input.k();
                continue;
            case 30:
                message.width = input.i();
                continue;
            case 40:
                message.height = input.i();
                continue;
            case 50:
                message.depth = input.i();
                continue;
            case 60:
                message.cost = input.e();
                continue;
            default:
                input.a(tag, this);
                continue;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFields(input, (ResourceUpdate2)message);
    }

    public void writeFields(p output, ResourceUpdate2 message) throws IOException {
        if (message.slot != null)
            output.c(10, message.slot, false);
        // A label is written whenever it is non-null, including an empty string.
        if (message.label != null)
            output.a(20, message.label, false);
        if (message.width != null)
            output.c(30, message.width, false);
        if (message.height != null)
            output.c(40, message.height, false);
        if (message.depth != null)
            output.c(50, message.depth, false);
        if (message.cost != null)
            output.b(60, message.cost, false);
    }

    @Override
    public void a(p output, Object message) throws java.io.IOException {
        writeFields(output, (ResourceUpdate2)message);
    }

    public boolean accepts(ResourceUpdate2 message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return accepts((ResourceUpdate2)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<ResourceUpdate2> c() {
        return INSTANCE;
    }

    /**
     * An unset slot and a slot of 0 both return 0.
     */
    public Integer getSlot() {
        return slot == null ? 0 : slot;
    }

    public String getName() {
        return label == null ? "" : label;
    }

    /**
     * Getters map to fields by position, not by name: width backs getIconHigh, height backs
     * getIconLow, depth backs getRuleId and cost backs getValue, and each returns 0 when its field
     * is unset.
     */
    public Integer getIconHigh() {
        return width == null ? 0 : width;
    }

    public Integer getIconLow() {
        return height == null ? 0 : height;
    }

    public Integer getRuleId() {
        return depth == null ? 0 : depth;
    }

    public Long getValue() {
        // The int 0 is widened to long and boxed, so an unset cost yields 0L.
        return cost == null ? 0 : cost;
    }

    public ResourceUpdate2 newInstance() {
        return new ResourceUpdate2();
    }

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
