/*
 * Holds a timestamp and four integer amounts, and converts them to and from a tagged field stream
 * under tags 10 to 50. The class is its own codec: readFrom and writeTo act on the message
 * argument, so the shared INSTANCE can fill or emit any CostInfo. readExternal and writeExternal
 * pass this object to GraphIOUtil as both target and schema. Setters return this so calls can be
 * chained. timestamp has no setter and is set only by readFrom.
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

public final class CostInfo implements o<CostInfo>, v, Externalizable {
    public static v<CostInfo> serializer() {
        return INSTANCE;
    }

    public CostInfo setAmount(Integer amount) {
        this.amount = amount;
        return this;
    }

    @Override
    public String a() {
        return CostInfo.class.getName();
    }

    // Reads tagged fields until the end tag 0; unknown tags are handed back to the input.
    public void readFrom(l input, CostInfo message) throws IOException {
        // A later occurrence of the same tag overwrites the earlier value. If tag 20 arrives
        // twice, first with 5 and then with 7, amount ends at 7.
        int nextTag = input.a(this);
        while (true) {
            switch (nextTag) {
            case 0:
                return;
            case 10:
                message.timestamp = input.e();
                break;
            case 20:
                message.amount = input.i();
                break;
            case 30:
                message.bonus = input.i();
                break;
            case 40:
                message.penalty = input.i();
                break;
            case 50:
                message.cost = input.i();
                break;
            default:
                input.a(nextTag, this);
            }
            nextTag = input.a(this);
        }
    }

    @Override
    public void a(l input, Object message) throws IOException {
        readFrom(input, (CostInfo) message);
    }

    /**
     * Fields are written in ascending tag order and null fields are left out. A message with only
     * cost set to 3 writes just tag 50.
     */
    public void writeTo(p output, CostInfo message) throws IOException {
        if (message.timestamp != null) {
            output.b(10, message.timestamp, false);
        }
        if (message.amount != null) {
            output.c(20, message.amount, false);
        }
        if (message.bonus != null) {
            output.c(30, message.bonus, false);
        }
        if (message.penalty != null) {
            output.c(40, message.penalty, false);
        }
        if (message.cost != null) {
            output.c(50, message.cost, false);
        }
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (CostInfo) message);
    }

    /**
     * Returns true for any argument, whichever fields are set.
     */
    public boolean matches(CostInfo message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return matches((CostInfo) message);
    }

    public CostInfo setBonus(Integer bonus) {
        this.bonus = bonus;
        return this;
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @SuppressWarnings("unchecked")
    @Override
    public v<CostInfo> c() {
        return INSTANCE;
    }

    public CostInfo setPenalty(Integer penalty) {
        this.penalty = penalty;
        return this;
    }

    public CostInfo setCost(Integer cost) {
        this.cost = cost;
        return this;
    }

    /**
     * Getters map null to zero, so an unset timestamp reads as 0L and cannot be told apart from an
     * explicit 0.
     */
    public Long getTimestamp() {
        return timestamp == null ? 0L : timestamp;
    }

    public Integer getAmount() {
        return amount == null ? 0 : amount;
    }

    public Integer getBonus() {
        return bonus == null ? 0 : bonus;
    }

    public Integer getPenalty() {
        return penalty == null ? 0 : penalty;
    }

    public Integer getCost() {
        return cost == null ? 0 : cost;
    }

    public CostInfo newInstance() {
        return new CostInfo();
    }

    /**
     * Reads a length-prefixed message and merges it into this object. Because readFrom assigns
     * only the tags it sees, fields absent from the stream keep their current values.
     */
    public void readExternal(ObjectInput input) throws IOException {
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }

    public void writeExternal(ObjectOutput output) throws IOException {
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }

    static final CostInfo INSTANCE = new CostInfo();

    private Long timestamp;

    private Integer amount;

    private Integer bonus;

    private Integer penalty;

    private Integer cost;
}
