/*
 * Holds one alliance record of six scalar values and three lists, and acts as its own wire schema.
 * readFields fills a target from numbered fields, and writeFields emits each set field under the
 * same number. The a, b and c overrides forward to readFields, writeFields, newInstance and
 * getSchema. Java serialization goes through readExternal and writeExternal, which hand this
 * object to protostuff as both message and schema for a length-delimited read or write. Unset
 * fields stay null on the object, and the getters turn null into 0 or an empty list.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class AllianceInfo2 implements com.b.a.o<AllianceInfo2>, com.b.a.v, Externalizable {
    /**
     * Shared schema object returned by getSchema. readFields and writeFields change only the
     * target passed in, so one instance can serve every message.
     */
    static final AllianceInfo2 INSTANCE = new AllianceInfo2();

    public static com.b.a.v<AllianceInfo2> getSchema() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return AllianceInfo2.class.getName();
    }

    public void readFields(com.b.a.l input, AllianceInfo2 target) throws java.io.IOException {
        // Field number 0 ends the message; unknown numbers go back to the input.
        int fieldNumber = input.a(this);
        // Loops until field number 0. A field seen more than once overwrites its scalar, while
        // each occurrence of 200, 210 or 220 appends one entry to its list.
        while (true) {
            switch (fieldNumber) {
                default:
                    input.a(fieldNumber, this);
                    break;
                case 0:
                    return;
                case 10:
                {
                    target.serverId = input.e();
                    break;
                }
                case 20:
                {
                    target.power = input.i();
                    break;
                }
                case 30:
                {
                    target.wins = input.i();
                    break;
                }
                case 40:
                {
                    target.losses = input.i();
                    break;
                }
                case 50:
                {
                    target.draws = input.i();
                    break;
                }
                case 60:
                {
                    target.points = input.i();
                    break;
                }
                case 200:
                {
                    // The list is created only on the first members entry, so a message with no
                    // field 200 leaves members null and hasMembers false.
                    if (target.members == null)
                        target.members = new ArrayList<IntQuad>();
                    target.members.add(input.a(null, IntQuad.getSchema()));
                    break;
                }
                case 210:
                {
                    if (target.events == null)
                        target.events = new ArrayList<FlagStatus>();
                    target.events.add(input.a(null, FlagStatus.getSerializer()));
                    break;
                }
                case 220:
                {
                    if (target.notices == null)
                        target.notices = new ArrayList<PointInfo>();
                    target.notices.add(input.a(null, PointInfo.getSerializer()));
                    break;
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object target)
            throws java.io.IOException {
        readFields(input, (AllianceInfo2)target);
    }

    public void writeFields(com.b.a.p output, AllianceInfo2 target) throws java.io.IOException {
        // Each scalar is written only when set, so a field left null is absent from the output and
        // reads back as null, not 0.
        if (target.serverId != null)
            output.b(10, target.serverId, false);

        if (target.power != null)
            output.c(20, target.power, false);

        if (target.wins != null)
            output.c(30, target.wins, false);

        if (target.losses != null)
            output.c(40, target.losses, false);

        if (target.draws != null)
            output.c(50, target.draws, false);

        if (target.points != null)
            output.c(60, target.points, false);

        // Null entries are skipped: a list of [a, null, b] writes two 200 fields and reads back as
        // two members. An empty list writes nothing, so it reads back as null.
        if (target.members != null) {
            for (IntQuad member : target.members) {
                if (member != null)
                    output.a(200, member, IntQuad.getSchema(), true);
            }
        }

        if (target.events != null) {
            for (FlagStatus event : target.events) {
                if (event != null)
                    output.a(210, event, FlagStatus.getSerializer(), true);
            }
        }

        if (target.notices != null) {
            for (PointInfo notice : target.notices) {
                if (notice != null)
                    output.a(220, notice, PointInfo.getSerializer(), true);
            }
        }
    }

    @Override
    public void a(com.b.a.p output, Object target)
            throws java.io.IOException {
        writeFields(output, (AllianceInfo2)target);
    }

    public boolean canEqual(AllianceInfo2 message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return canEqual((AllianceInfo2)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public com.b.a.v<AllianceInfo2> c() {
        return getSchema();
    }

    /**
     * Boxed so that null can mark a field that was never set; writeFields tests for that null.
     */
    private Long serverId;
    private Integer power;
    private Integer wins;
    private Integer losses;
    private Integer draws;
    private Integer points;
    private List<IntQuad> members;
    private List<FlagStatus> events;
    private List<PointInfo> notices;

    /**
     * A missing id and an id of 0 both read as 0L, and no has-method separates them.
     */
    public Long getServerId() {
        return this.serverId == null ? 0L : this.serverId;
    }    


    public Integer getPower() {
        return this.power == null ? 0 : this.power;
    }    

    public Integer getWins() {
        return this.wins == null ? 0 : this.wins;
    }    

    public Integer getLosses() {
        return this.losses == null ? 0 : this.losses;
    }    

    public Integer getDraws() {
        return this.draws == null ? 0 : this.draws;
    }    

    public Integer getPoints() {
        return this.points == null ? 0 : this.points;
    }    

    /**
     * Tells an absent list apart from the empty one that getMembers returns.
     */
    public boolean hasMembers(){
        return this.members != null;
    }

    public List<IntQuad> getMembers() {
        // When members is null, a fresh empty list is returned and not stored, so adding to it
        // does not change the message.
        return this.members == null ? new ArrayList<IntQuad>() : this.members;
    }    

    public boolean hasEvents(){
        return this.events != null;
    }

    public List<FlagStatus> getEvents() {
        return this.events == null ? new ArrayList<FlagStatus>() : this.events;
    }    

    public boolean hasNotices(){
        return this.notices != null;
    }

    public List<PointInfo> getNotices() {
        return this.notices == null ? new ArrayList<PointInfo>() : this.notices;
    }    

    public AllianceInfo2 newInstance() {
        return new AllianceInfo2();
    }
    public void readExternal(ObjectInput in)
            throws java.io.IOException {
        // Passes this as both message and schema, so the read fills this object rather than
        // INSTANCE. readFields appends list entries to any lists already present.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out)
            throws java.io.IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

}
