/*
 * Pairs an optional ConfigBundle header (field 10) with an optional GuildDonateReply detail (field
 * 20), and moves them through a tagged field stream. mergeFrom reads field numbers until 0, and
 * writeFields writes each non-null field, header first. The untyped a/b/c overrides cast and
 * forward to these methods. readExternal/writeExternal reuse them through protostuff's
 * GraphIOUtil, with this instance passed as its own schema.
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

public final class GameInfoBundle implements o<GameInfoBundle>, v, Externalizable {
    private ConfigBundle header;
    private GuildDonateReply detail;
    static final GameInfoBundle DEFAULT_INSTANCE = new GameInfoBundle();

    @Override
    public String a() {
        return GameInfoBundle.class.getName();
    }

    public void mergeFrom(l input, GameInfoBundle m) throws IOException {
        int fieldNumber = input.a(this);
        // field number 0 marks the end of the message
        while (true) {
            switch (fieldNumber) {
                case 0:
                    return;
                case 10:
                    m.header = input.a(m.header, ConfigBundle.getSchema());
                    break;
                case 20:
                    // The nested detail is decoded with GuildDonateReply.schema(), and the write
                    // side at field 20 uses the same accessor, so reading and writing go through
                    // one schema object for this field.
                    m.detail = input.a(m.detail, GuildDonateReply.schema());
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
        mergeFrom(input, (GameInfoBundle) message);
    }

    public void writeFields(p output, GameInfoBundle m) throws IOException {
        if (m.header != null) {
            output.a(10, m.header, ConfigBundle.getSchema(), false);
        }
        if (m.detail != null) {
            output.a(20, m.detail, GuildDonateReply.schema(), false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeFields(output, (GameInfoBundle) message);
    }

    /**
     * Always true: no field is required, so an empty message with both fields unset still passes.
     */
    public boolean isInitialized(GameInfoBundle m) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((GameInfoBundle) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<GameInfoBundle> c() {
        return DEFAULT_INSTANCE;
    }

    public ConfigBundle getHeader() {
        return this.header == null ? new ConfigBundle() : this.header;
    }

    /**
     * An unset detail yields a new GuildDonateReply that is not stored. There is no hasDetail, so
     * callers cannot tell an absent detail from an empty one through this class.
     */
    public GuildDonateReply getDetail() {
        return this.detail == null ? new GuildDonateReply() : this.detail;
    }

    public GameInfoBundle newInstance() {
        return new GameInfoBundle();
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
