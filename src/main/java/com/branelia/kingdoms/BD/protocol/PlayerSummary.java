/*
 * Carries a player's summary as optional numeric fields (timestamps, level, count, rank, score), a
 * nested MListMessage detail and a repeated list of integer entries, and is its own serializer
 * through the shared INSTANCE. readFields assigns a field for each tag from 10 to 80 until tag 0
 * arrives. writeFields emits the same tag numbers for each non-null field, so unset fields stay
 * unset across a round trip. Getters turn an unset value into 0 or a new empty MListMessage, while
 * hasDetail and hasEntries report whether the value was actually set.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PlayerSummary implements o<PlayerSummary>, v,
        Externalizable {
    /**
     * Shared instance with no per-message state in use: readFields and writeFields change only
     * their message argument, so this one object can read and write any PlayerSummary.
     */
    static final PlayerSummary INSTANCE = new PlayerSummary();

    private Long lastUpdated;
    private Integer level;
    private Integer count;
    private Long startTime;
    private Long endTime;
    private Integer rank;
    private Integer score;
    private MListMessage detail;
    private List<Integer> entries;

    public static v<PlayerSummary> getSerializer() {
        return INSTANCE;
    }

    public PlayerSummary setDetail(MListMessage detail) {
        this.detail = detail;
        return this;
    }

    /**
     * Returns null when entries was never set; otherwise List.get applies, so an index outside 0
     * to size minus 1 throws IndexOutOfBoundsException.
     */
    public Integer getEntry(int idx) {
        return entries == null ? null: entries.get(idx);
    }

    public PlayerSummary() {
    }

    public String a() {
        return PlayerSummary.class.getName();
    }

    public void readFields(l input, PlayerSummary message) throws IOException {
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {

            case 0:
                return;
            case 10:
                message.lastUpdated = input.e();
                continue;
            case 20:
                message.level = input.i();
                continue;
            case 30:
                message.count = input.i();
                continue;
            case 40:
                message.startTime = input.e();
                continue;
            case 50:
                message.endTime = input.e();
                continue;
            case 55:
                message.rank = input.i();
                continue;
            case 58:
                message.score = input.i();
                continue;
            case 60:
                // The current detail is passed along with MListMessage's schema, so a second tag
                // 60 is given the existing object instead of null.
                message.detail = input.a(message.detail, MListMessage.schema());
                continue;
            case 80:
                if (message.entries == null)
                    message.entries = new ArrayList<Integer>();
                // One value per call: protostuff reads a packed run value by value (returning
                // tag 80 again until the run is used up), and an unpacked value the same way.
                message.entries.add(input.i());
                continue;
            default:
                // Any tag not listed above is handed back to the input together with this object.
                input.a(tag, this);
                continue;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFields(input, (PlayerSummary)message);
    }

    public void writeFields(p output, PlayerSummary message) throws IOException {
        // Each field is written only when non-null, using the same tag numbers as readFields;
        // changing a number on one side only would send values to the wrong field on the other.
        if (message.lastUpdated != null)
            output.b(10, message.lastUpdated, false);
        if (message.level != null)
            output.c(20, message.level, false);
        if (message.count != null)
            output.c(30, message.count, false);
        if (message.startTime != null)
            output.b(40, message.startTime, false);
        if (message.endTime != null)
            output.b(50, message.endTime, false);
        if (message.rank != null)
            output.c(55, message.rank, false);
        if (message.score != null)
            output.c(58, message.score, false);
        if (message.detail != null)
            output.a(60, message.detail, MListMessage.schema(), false);
        if (message.entries != null) {
            for (Integer val : message.entries) {
                // Null elements are skipped, so a list like [5, null, 7] reads back as [5, 7] and
                // the indexes used by getEntry shift.
                if (val != null) {
                    output.c(80, val, true);
                }
            }
        }
    }

    @Override
    public void a(p output, Object message) throws java.io.IOException {
        writeFields(output, (PlayerSummary)message);
    }

    public boolean accepts(PlayerSummary message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return accepts((PlayerSummary)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<PlayerSummary> c() {
        return INSTANCE;
    }

    public Long getLastUpdated() {
        // The ternary unboxes lastUpdated to long, so an unset value and an explicit 0 both come
        // back as 0.
        return lastUpdated == null ? 0 : lastUpdated;
    }

    public Integer getLevel() {
        return level == null ? 0 : level;
    }

    public Integer getCount() {
        return count == null ? 0 : count;
    }

    public Long getStartTime() {
        return startTime == null ? 0 : startTime;
    }

    public Long getEndTime() {
        return endTime == null ? 0 : endTime;
    }

    public Integer getRank() {
        return rank == null ? 0 : rank;
    }

    public boolean hasDetail() {
        return detail != null;
    }

    public MListMessage getDetail() {
        // When detail is unset a new MListMessage is built on every call and not stored, so edits
        // to it are lost; use setDetail to attach one.
        return detail == null ? new MListMessage() : detail;
    }

    public boolean hasEntries() {
        return entries != null;
    }

    public PlayerSummary newInstance() {
        return new PlayerSummary();
    }

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
