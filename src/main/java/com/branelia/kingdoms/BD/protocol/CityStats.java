/*
 * Holds nine optional Integer stats and acts as its own wire schema. readFields fills a given
 * instance tag by tag from input, writeFields sends only the stats that are set, and the
 * Object-taking a overloads cast their argument and delegate to those two. Java serialization
 * reuses the same encoding through GraphIOUtil, passing the object as both message and schema.
 * Getters exist for five of the stats, and each reports an unset stat as 0.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;

/**
 * Nine optional Integer fields at tags 10 to 90, in declaration order.
 */
public final class CityStats implements o<CityStats>, v, Externalizable {
    /**
     * Shared object handed out by getSerializer() and c(). readFields writes into its message
     * argument, so this instance's own stats stay null unless it is itself passed in.
     */
    static final CityStats INSTANCE = new CityStats();

    private Integer hp;
    private Integer attack;
    private Integer defense;
    private Integer speed;
    private Integer morale;
    private Integer food;
    private Integer wood;
    private Integer stone;
    private Integer gold;

    public static v<CityStats> getSerializer() {
        return INSTANCE;
    }

    public CityStats() {
    }

    public String a() {
        return CityStats.class.getName();
    }

    public void readFields(l input, CityStats message) throws IOException {
        // Tag 0 ends the message, and a repeated tag overwrites the earlier value. Any other
        // unknown tag goes to input.a.
        for (int tag = input.a(this);; tag = input.a(this)) {
            switch (tag) {

            case 0:
                return;
            // Example: a stream carrying tag 10 with 5 and later tag 10 with 7 leaves hp at 7.
            case 10:
                message.hp = input.i();
                continue;
            case 20:
                message.attack = input.i();
                continue;
            case 30:
                message.defense = input.i();
                continue;
            case 40:
                message.speed = input.i();
                continue;
            case 50:
                message.morale = input.i();
                continue;
            case 60:
                message.food = input.i();
                continue;
            case 70:
                message.wood = input.i();
                continue;
            case 80:
                message.stone = input.i();
                continue;
            case 90:
                message.gold = input.i();
                continue;
            // Tags between the known ones, such as 15, land here too, not only tags past 90.
            default:
                input.a(tag, this);
                continue;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        // A non-CityStats argument fails the cast with ClassCastException.
        readFields(input, (CityStats)message);
    }

    /**
     * Each field is written only when non-null. The tags must match those in readFields, since a
     * mismatch puts a value into the wrong stat.
     */
    public void writeFields(p output, CityStats message) throws IOException {
        // Example: with only hp = 5 and gold = 9 set, two fields go out at tags 10 and 90, and a
        // reader leaves the other seven null.
        if (message.hp != null)
            output.c(10, message.hp, false);
        if (message.attack != null)
            output.c(20, message.attack, false);
        if (message.defense != null)
            output.c(30, message.defense, false);
        if (message.speed != null)
            output.c(40, message.speed, false);
        if (message.morale != null)
            output.c(50, message.morale, false);
        if (message.food != null)
            output.c(60, message.food, false);
        if (message.wood != null)
            output.c(70, message.wood, false);
        if (message.stone != null)
            output.c(80, message.stone, false);
        if (message.gold != null)
            output.c(90, message.gold, false);
    }

    @Override
    public void a(p output, Object message) throws java.io.IOException {
        writeFields(output, (CityStats)message);
    }

    public boolean accepts(CityStats message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return accepts((CityStats)message);
    }

    /**
     * Unlike c(), which returns the shared INSTANCE, this builds a fresh empty message on every
     * call.
     */
    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public v<CityStats> c() {
        return INSTANCE;
    }

    public Integer getHp() {
        // An unset stat reads as 0. No has-method exists, so a missing stat looks like a zero
        // stat.
        return hp == null ? 0 : hp;
    }

    public Integer getAttack() {
        return attack == null ? 0 : attack;
    }

    public Integer getDefense() {
        return defense == null ? 0 : defense;
    }

    public Integer getSpeed() {
        return speed == null ? 0 : speed;
    }

    /**
     * A sent food of 0 and a missing one both return 0.
     */
    public Integer getFood() {
        return food == null ? 0 : food;
    }

    public CityStats newInstance() {
        return new CityStats();
    }

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
        // Stats not present in the stream keep their current values, so reading into a used object
        // mixes old and new stats.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
