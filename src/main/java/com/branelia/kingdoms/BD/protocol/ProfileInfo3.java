/*
 * Holds five integer fields, one nested MListMessage and a repeated list of
 * TimedLevelCountMessage, and converts them to and from a tagged field stream. The class is its
 * own codec: readFrom and writeTo act on the message argument, so the shared INSTANCE can fill or
 * emit any ProfileInfo3. readExternal and writeExternal pass this object to GraphIOUtil as both
 * target and schema. hasDetail and hasEntries tell an unset field from one set to an empty value,
 * which the defaulting getters cannot.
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

public final class ProfileInfo3 implements o<ProfileInfo3>, v, Externalizable {
    public static v<ProfileInfo3> serializer() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return ProfileInfo3.class.getName();
    }

    // Reads tagged fields until the end tag 0; unknown tags are handed back to the input.
    public void readFrom(l input, ProfileInfo3 message) throws IOException {
        int nextTag = input.a(this);
        while (true) {
            switch (nextTag) {
            case 0:
                return;
            // Tags jump from 50 to 70. Tag 60 has no case and goes to the default branch like any
            // unknown tag.
            case 10:
                message.serverId = input.i();
                break;
            case 20:
                message.cityLevel = input.i();
                break;
            case 30:
                message.rank = input.i();
                break;
            case 40:
                message.score = input.i();
                break;
            case 50:
                message.state = input.i();
                break;
            // The current detail is passed into the read, unlike the list case below, which passes
            // null. The returned value replaces the field. MListMessage.schema() supplies the
            // nested format here and in writeTo.
            case 70:
                message.detail = input.a(message.detail, MListMessage
                        .schema());
                break;
            // Each tag 80 appends one element read with
            // TimedLevelCountMessage.getDefaultInstance(), the same object writeTo passes for this
            // tag. The list is created on the first tag 80.
            case 80: {
                if (message.entries == null) {
                    message.entries = new ArrayList<TimedLevelCountMessage>();
                }
                message.entries.add(input.a(null, TimedLevelCountMessage
                        .getDefaultInstance()));
                break;
            }
            default:
                input.a(nextTag, this);
            }
            nextTag = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFrom(input, (ProfileInfo3) message);
    }

    public void writeTo(p output, ProfileInfo3 message) throws IOException {
        if (message.serverId != null) {
            output.c(10, message.serverId, false);
        }
        if (message.cityLevel != null) {
            output.c(20, message.cityLevel, false);
        }
        if (message.rank != null) {
            output.c(30, message.rank, false);
        }
        if (message.score != null) {
            output.c(40, message.score, false);
        }
        if (message.state != null) {
            output.c(50, message.state, false);
        }
        if (message.detail != null) {
            output
                    .a(70, message.detail, MListMessage.schema(),
                            false);
        }
        // Null elements are skipped, so three entries with one null are written as two tag-80
        // records.
        if (message.entries != null) {
            for (TimedLevelCountMessage element : message.entries) {
                if (element != null) {
                    output.a(80, element,
                            TimedLevelCountMessage
                                    .getDefaultInstance(), true);
                }
            }
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (ProfileInfo3) message);
    }

    public boolean matches(ProfileInfo3 message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return matches((ProfileInfo3) message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @SuppressWarnings("unchecked")
    @Override
    public v<ProfileInfo3> c() {
        return INSTANCE;
    }

    /**
     * cityLevel and score read as 0 when unset. serverId, rank and state have no getter here.
     */
    public Integer getCityLevel() {
        return cityLevel == null ? 0 : cityLevel;
    }

    public Integer getScore() {
        return score == null ? 0 : score;
    }

    public boolean hasDetail() {
        return detail != null;
    }

    /**
     * A missing detail yields a new MListMessage that is not stored, so changes to it are lost.
     * Check hasDetail to know whether a detail was received.
     */
    public MListMessage getDetail() {
        return detail == null ? new MListMessage() : detail;
    }

    public boolean hasEntries() {
        return entries != null;
    }

    public List<TimedLevelCountMessage> getEntries() {
        return entries == null ? new ArrayList<TimedLevelCountMessage>()
                : entries;
    }

    public ProfileInfo3 newInstance() {
        return new ProfileInfo3();
    }

    public void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    static final ProfileInfo3 INSTANCE = new ProfileInfo3();

    private Integer serverId;

    private Integer cityLevel;

    private Integer rank;

    private Integer score;

    private Integer state;

    private MListMessage detail;

    private List<TimedLevelCountMessage> entries;
}
