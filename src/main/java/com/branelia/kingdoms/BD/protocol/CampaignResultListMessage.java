/*
 * Carries a list of CampaignResult entries under field 100 and acts as its own schema through the
 * shared INSTANCE. mergeFrom appends one entry for each field-100 occurrence, and writeTo emits
 * one entry for each non-null element. The Object-typed a, b and c overrides cast and forward to
 * the typed methods. readExternal and writeExternal route Java serialization through GraphIOUtil's
 * delimited format.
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
import java.util.ArrayList;
import java.util.List;

public final class CampaignResultListMessage implements o<CampaignResultListMessage>, v, Externalizable {
    static final CampaignResultListMessage INSTANCE = new CampaignResultListMessage();
    /**
     * Null until the first entry arrives, so a message read with no entries still has items null,
     * not an empty list.
     */
    private List<CampaignResult> items;

    public static v<CampaignResultListMessage> schema() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return CampaignResultListMessage.class.getName();
    }

    public void mergeFrom(l input, CampaignResultListMessage message) throws IOException {
        int tag = input.a(this);
        while (true) {
            switch (tag) {
                case 0:
                    return;
                case 100:
                    // The list is created here only when it is missing, so repeated field-100 tags
                    // accumulate into one list instead of replacing it.
                    if (message.items == null)
                        message.items = new ArrayList<CampaignResult>();
                    // Each occurrence is appended as its own element. Null is passed where an
                    // existing CampaignResult could go.
                    message.items.add(input.a(null, CampaignResult.serializer()));
                    break;
                default:
                    input.a(tag, this);
            }
            tag = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (CampaignResultListMessage) message);
    }

    public void writeTo(p output, CampaignResultListMessage message) throws IOException {
        if (message.items != null) {
            for (CampaignResult item : message.items) {
                // Null elements are skipped. For example, the list [a, null, b] is written as two
                // field-100 entries and reads back as [a, b].
                if (item != null) {
                    output.a(100, item, CampaignResult.serializer(), true);
                }
            }
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (CampaignResultListMessage) message);
    }

    public boolean isValid(CampaignResultListMessage message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isValid((CampaignResultListMessage) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<CampaignResultListMessage> c() {
        return INSTANCE;
    }

    public CampaignResultListMessage newInstance() {
        return new CampaignResultListMessage();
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
