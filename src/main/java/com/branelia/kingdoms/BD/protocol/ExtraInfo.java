/*
 * Carries an optional ConfigBundle header on field 10 and an optional GuildListResponse reward on
 * field 20 through a tagged field stream. mergeFrom reads field numbers until 0, and writeFields
 * writes only the non-null fields, header before reward. The untyped a/b/c overrides cast and
 * forward to these methods. The Externalizable methods route through protostuff's GraphIOUtil with
 * this instance as its own schema, and the static getSchema() exposes the same DEFAULT_INSTANCE
 * that c() returns.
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

public final class ExtraInfo implements o<ExtraInfo>, v, Externalizable {
    private ConfigBundle header;
    private GuildListResponse reward;
    static final ExtraInfo DEFAULT_INSTANCE = new ExtraInfo();

    @Override
    public String a() {
        return ExtraInfo.class.getName();
    }

    public void mergeFrom(l input, ExtraInfo m) throws IOException {
        int fieldNumber = input.a(this);
        // field number 0 marks the end of the message
        while (true) {
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    // The current header is passed in and the returned value is stored, so a
                    // second field 10 goes through input.a together with the header already read.
                    m.header = input.a(m.header, ConfigBundle.getSchema());
                    break;
                case 20:
                    m.reward = input.a(m.reward, GuildListResponse.getSerializer());
                    break;
                default:
                    input.a(fieldNumber, this);
                    break;
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (ExtraInfo) message);
    }

    public void writeFields(p output, ExtraInfo m) throws IOException {
        if (m.header != null) {
            output.a(10, m.header, ConfigBundle.getSchema(), false);
        }
        if (m.reward != null) {
            output.a(20, m.reward, GuildListResponse.getSerializer(), false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeFields(output, (ExtraInfo) message);
    }

    public boolean isInitialized(ExtraInfo m) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((ExtraInfo) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    /**
     * Gives static access to the same DEFAULT_INSTANCE that c() returns, for callers that hold no
     * instance.
     */
    public static v<ExtraInfo> getSchema() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public v<ExtraInfo> c() {
        return DEFAULT_INSTANCE;
    }

    public ConfigBundle getHeader() {
        return this.header == null ? new ConfigBundle() : this.header;
    }

    public boolean hasReward() {
        return this.reward != null;
    }

    /**
     * When reward is unset this returns a new GuildListResponse that is not stored, so edits made
     * to it are lost; use hasReward() to tell an absent reward from an empty one.
     */
    public GuildListResponse getReward() {
        return this.reward == null ? new GuildListResponse() : this.reward;
    }

    public ExtraInfo newInstance() {
        return new ExtraInfo();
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
