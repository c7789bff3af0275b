/*
 * Holds a player's counters as twelve nullable fields: eight Integers, two Longs (timestamp and
 * seq) and two TimedEvent parts (reward and bonus). INSTANCE serves as the schema through
 * getSchema() and c(), and readExternal and writeExternal hand this object to protostuff's
 * GraphIOUtil as both message and schema. readFields and writeFields pair each field with a fixed
 * number from 10 to 100. Integers go through input.i() and output.c, Longs through input.e() and
 * output.b, and the parts through input.a and output.a with TimedEvent's serializer. The getters
 * hide absence by returning zero or a new TimedEvent.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PlayerProfile implements com.b.a.o<PlayerProfile>, com.b.a.v, Externalizable {
    static final PlayerProfile INSTANCE = new PlayerProfile();

    public static com.b.a.v<PlayerProfile> getSchema() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return PlayerProfile.class.getName();
    }

    public void readFields(com.b.a.l input, PlayerProfile target) throws java.io.IOException {
        // Field number 0 ends the message; unknown numbers go back to the input.
        int fieldNumber = input.a(this);
        while (true) {
            switch (fieldNumber) {
                // The default label sits first, but Java matches labels by value, so 0 still
                // returns and only unmatched numbers reach this branch.
                default:
                    input.a(fieldNumber, this);
                    break;
                case 0:
                    return;
                case 10:
                {
                    target.level = input.i();
                    break;
                }
                case 15:
                {
                    target.exp = input.i();
                    break;
                }
                case 20:
                {
                    target.gold = input.i();
                    break;
                }
                case 25:
                {
                    target.honor = input.i();
                    break;
                }
                case 30:
                {
                    // timestamp and seq are the two Long fields and use input.e() rather than
                    // input.i(); writeFields pairs them with output.b.
                    target.timestamp = input.e();
                    break;
                }
                case 40:
                {
                    target.seq = input.e();
                    break;
                }
                case 50:
                {
                    target.rank = input.i();
                    break;
                }
                case 60:
                {
                    target.count = input.i();
                    break;
                }
                case 70:
                {
                    target.score = input.i();
                    break;
                }
                case 80:
                {
                    target.type = input.i();
                    break;
                }
                case 90:
                {
                    // The current reward is passed in and replaced by the returned value, so the
                    // field holds whatever input.a gave for the last 90 seen.
                    target.reward = input.a(target.reward, TimedEvent.getSerializer());
                    break;
                }
                case 100:
                {
                    target.bonus = input.a(target.bonus, TimedEvent.getSerializer());
                    break;
                }
            }
            // The next number is fetched at the end of each pass, after the matched field has been
            // stored.
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object target)
            throws java.io.IOException {
        readFields(input, (PlayerProfile)target);
    }

    /**
     * Only non-null fields are written, in ascending number order, so a field that was absent when
     * read stays absent when written back.
     */
    public void writeFields(com.b.a.p output, PlayerProfile target) throws java.io.IOException {
        if (target.level != null)
            output.c(10, target.level, false);

        if (target.exp != null)
            output.c(15, target.exp, false);

        if (target.gold != null)
            output.c(20, target.gold, false);

        if (target.honor != null)
            output.c(25, target.honor, false);

        if (target.timestamp != null)
            output.b(30, target.timestamp, false);

        if (target.seq != null)
            output.b(40, target.seq, false);

        if (target.rank != null)
            output.c(50, target.rank, false);

        if (target.count != null)
            output.c(60, target.count, false);

        if (target.score != null)
            output.c(70, target.score, false);

        if (target.type != null)
            output.c(80, target.type, false);

        if (target.reward != null)
            output.a(90, target.reward, TimedEvent.getSerializer(), false);

        if (target.bonus != null)
            output.a(100, target.bonus, TimedEvent.getSerializer(), false);
    }

    @Override
    public void a(com.b.a.p output, Object target)
            throws java.io.IOException {
        writeFields(output, (PlayerProfile)target);
    }

    public boolean canEqual(PlayerProfile message) {
        // Returns true for any message, so a(Object) accepts every PlayerProfile and no field is
        // required.
        return true;
    }

    @Override
    public boolean a(Object message) {
        return canEqual((PlayerProfile)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public com.b.a.v<PlayerProfile> c() {
        return getSchema();
    }

    private Integer level;
    private Integer exp;
    private Integer gold;
    private Integer honor;
    private Long timestamp;
    private Long seq;
    private Integer rank;
    private Integer count;
    private Integer score;
    private Integer type;
    private TimedEvent reward;
    private TimedEvent bonus;

    public Integer getLevel() {
        // A null level yields 0, so callers cannot tell an unset level from a stored 0; the same
        // holds for each numeric getter below.
        return this.level == null ? 0 : this.level;
    }    

    public Integer getExp() {
        return this.exp == null ? 0 : this.exp;
    }    

    public Integer getGold() {
        return this.gold == null ? 0 : this.gold;
    }    

    public Integer getHonor() {
        return this.honor == null ? 0 : this.honor;
    }    

    public Long getTimestamp() {
        return this.timestamp == null ? 0L : this.timestamp;
    }    


    public Long getSeq() {
        return this.seq == null ? 0L : this.seq;
    }    


    public Integer getRank() {
        return this.rank == null ? 0 : this.rank;
    }    

    public Integer getCount() {
        return this.count == null ? 0 : this.count;
    }    

    public Integer getScore() {
        return this.score == null ? 0 : this.score;
    }    

    public Integer getType() {
        return this.type == null ? 0 : this.type;
    }    

    public TimedEvent getReward() {
        // The TimedEvent made for a null reward is not stored, so changes to it are lost; getBonus
        // behaves the same way.
        return this.reward == null ? new TimedEvent() : this.reward;
    }    

    public TimedEvent getBonus() {
        return this.bonus == null ? new TimedEvent() : this.bonus;
    }    

    /**
     * Backs b(), giving a blank profile with every field null.
     */
    public PlayerProfile newInstance() {
        return new PlayerProfile();
    }
    public void readExternal(ObjectInput in)
            throws java.io.IOException {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out)
            throws java.io.IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

}
