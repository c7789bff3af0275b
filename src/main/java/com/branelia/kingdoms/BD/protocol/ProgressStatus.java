/*
 * Holds two optional integers and an optional flag under tags 10, 20 and 30, and is its own
 * serializer through the shared INSTANCE. readFields assigns each field as its tag arrives until
 * tag 0 ends the loop. writeFields writes back only the non-null fields under the same numbers, so
 * an unset field stays null after a round trip. Getters report an unset amount as 0 and an unset
 * enabled as false.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;

public final class ProgressStatus implements o<ProgressStatus>, v,
        Externalizable {
    static final ProgressStatus INSTANCE = new ProgressStatus();

    private Integer amount;
    private Integer quantity;
    private Boolean enabled;

    public static v<ProgressStatus> getSerializer() {
        return INSTANCE;
    }

    public ProgressStatus() {
    }

    public String a() {
        return ProgressStatus.class.getName();
    }

    public void readFields(l input, ProgressStatus message) throws IOException {
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {

            case 0:
                return;
            case 10:
                // A later occurrence of the same tag overwrites the earlier value, since each case
                // assigns rather than accumulates.
                message.amount = input.i();
                continue;
            case 20:
                message.quantity = input.i();
                continue;
            case 30:
                message.enabled = input.h();
                continue;
            default:
                input.a(tag, this);
                continue;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFields(input, (ProgressStatus)message);
    }

    public void writeFields(p output, ProgressStatus message) throws IOException {
        if (message.amount != null)
            output.c(10, message.amount, false);
        if (message.quantity != null)
            output.c(20, message.quantity, false);
        if (message.enabled != null)
            output.a(30, message.enabled, false);
    }

    @Override
    public void a(p output, Object message) throws java.io.IOException {
        writeFields(output, (ProgressStatus)message);
    }

    public boolean accepts(ProgressStatus message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return accepts((ProgressStatus)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<ProgressStatus> c() {
        return INSTANCE;
    }

    public Integer getAmount() {
        return amount == null ? 0 : amount;
    }

    public Boolean getEnabled() {
        // Returns false both when enabled is unset and when it was set to false.
        return enabled == null ? false : enabled;
    }

    public ProgressStatus newInstance() {
        return new ProgressStatus();
    }

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
