/*
 * Carries an optional ConfigBundle header on field 10 and an optional GuildListResponse reward on
 * field 30 through a tagged field stream. mergeFrom reads field numbers until 0, and writeFields
 * emits only the non-null fields in ascending number order. The untyped a/b/c overrides cast and
 * forward to these methods. readExternal and writeExternal wrap the same encoding in a
 * length-delimited stream through protostuff's GraphIOUtil.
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

public final class ExtraInfoAlt implements o<ExtraInfoAlt>, v, Externalizable {
    private ConfigBundle header;
    private GuildListResponse reward;
    static final ExtraInfoAlt DEFAULT_INSTANCE = new ExtraInfoAlt();

    /**
     * Returns the fully qualified class name, so moving or renaming the class changes this string.
     */
    @Override
    public String a() {
        return ExtraInfoAlt.class.getName();
    }

    public void mergeFrom(l input, ExtraInfoAlt m) throws IOException {
        int fieldNumber = input.a(this);
        // field number 0 marks the end of the message
        while (true) {
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    m.header = input.a(m.header, ConfigBundle.getSchema());
                    break;
                // The reward sits on field 30, so bytes written by ExtraInfo (reward on 20) arrive
                // here as field 20. They go to the default branch, which leaves reward null and
                // hasReward() false.
                case 30:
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
        mergeFrom(input, (ExtraInfoAlt) message);
    }

    public void writeFields(p output, ExtraInfoAlt m) throws IOException {
        if (m.header != null) {
            output.a(10, m.header, ConfigBundle.getSchema(), false);
        }
        if (m.reward != null) {
            output.a(30, m.reward, GuildListResponse.getSerializer(), false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeFields(output, (ExtraInfoAlt) message);
    }

    public boolean isInitialized(ExtraInfoAlt m) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((ExtraInfoAlt) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<ExtraInfoAlt> c() {
        return DEFAULT_INSTANCE;
    }

    public ConfigBundle getHeader() {
        return this.header == null ? new ConfigBundle() : this.header;
    }

    /**
     * True only once a field 30 has been read into this instance; getReward alone cannot show
     * this, because it never returns null.
     */
    public boolean hasReward() {
        return this.reward != null;
    }

    public GuildListResponse getReward() {
        return this.reward == null ? new GuildListResponse() : this.reward;
    }

    public ExtraInfoAlt newInstance() {
        return new ExtraInfoAlt();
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
