/*
 * Carries up to seven optional values for one message. level, count, rank, score and bonus are
 * Integers read with input.i and written with output.c under numbers 10, 20, 30, 60 and 70. total
 * is a Long read with input.e and written with output.b under number 40. detail is a nested
 * MListMessage under number 50. Setters fill the fields and return this, and writeTo sends only
 * the non-null fields, in ascending number order. The class is its own schema, and Java
 * serialization goes through GraphIOUtil.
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

public final class DungeonClearMessage implements o<DungeonClearMessage>, v,
        Externalizable {
    /**
     * Shared instance returned by c(). mergeFrom stores values only in its message argument.
     */
    static final DungeonClearMessage defaultInstance = new DungeonClearMessage();

    private Integer level;
    private Integer count;
    private Integer rank;
    private Long total;
    private MListMessage detail;
    private Integer score;
    private Integer bonus;

    /**
     * Despite its name, this sets the detail field, which is written under number 50.
     */
    public DungeonClearMessage setItems(MListMessage detail) {
        this.detail = detail;
        return this;
    }

    /**
     * Returns this so calls can chain. For example, new
     * DungeonClearMessage().setLevel(3).setTotal(500L) sets fields 10 and 40 and leaves the other
     * five null.
     */
    public DungeonClearMessage setLevel(Integer level) {
        this.level = level;
        return this;
    }

    public DungeonClearMessage setTotal(Long total) {
        this.total = total;
        return this;
    }


    public boolean isInitialized(DungeonClearMessage message) {
        return true;
    }

    @Override
    public String a() {
        return DungeonClearMessage.class.getName();
    }

    @Override
    public v<DungeonClearMessage> c() {
        return defaultInstance;
    }

    public DungeonClearMessage newInstance() {
        return new DungeonClearMessage();
    }

    public void mergeFrom(l input, DungeonClearMessage message) throws IOException {
        // Returns when input.a(this) yields 0. A scalar number that appears twice is simply
        // assigned again, so the last value read wins.
        for (int number = input.a(this);; number = input.a(this)) {
            switch (number) {
                case 0:
                    return;
                case 10: {
                    message.level = input.i();
                    break;
                }
                case 20: {
                    message.count = input.i();
                    break;
                }
                case 30: {
                    message.rank = input.i();
                    break;
                }
                case 40: {
                    // total is the only Long field. It is read with input.e here and written with
                    // output.b, so these two calls must stay paired.
                    message.total = input.e();
                    break;
                }
                case 50: {
                    // Passes the current detail to input.a, and the field takes the value it
                    // returns.
                    message.detail = input.a(message.detail, MListMessage.schema());

                    break;
                }
                
                case 60: {
                    message.score = input.i();
                    break;
                }
                
                case 70: {
                    message.bonus = input.i();
                    break;
                }
                // Numbers outside 10 to 70 in steps of 10 go to input.a(number, this) and are not
                // stored.
                default: {
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    public void writeTo(p output, DungeonClearMessage message)
            throws IOException {
        // A field left null, or reset to null through its setter, is omitted from the output and
        // reads back as null.
        if (message.level != null) {
            output.c(10, message.level, false);
        }

        if (message.count != null) {
            output.c(20, message.count, false);
        }
        if (message.rank != null) {
            output.c(30, message.rank, false);
        }
        if (message.total != null) {
            output.b(40, message.total, false);
        }
        
        if (message.detail != null) {
            output.a(50, message.detail, MListMessage.schema(), false);
        }
        
        if (message.score != null) {
            output.c(60, message.score, false);
        }
        
        if (message.bonus != null) {
            output.c(70, message.bonus, false);
        }
    }

    @Override
    public boolean a(Object message) {
        return isInitialized((DungeonClearMessage) message);
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (DungeonClearMessage) message);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (DungeonClearMessage) message);
    }

    public DungeonClearMessage setCount(Integer count) {
        this.count = count;
        return this;
    }

    public DungeonClearMessage setRank(Integer rank) {
        this.rank = rank;
        return this;
    }

    public DungeonClearMessage setScore(Integer score) {
        this.score = score;
        return this;
    }


	public DungeonClearMessage setBonus(Integer bonus) {
		this.bonus = bonus;
		return this;
	}

    @Override
    public Object b() {
        // Each call creates a new empty message.
        return this.newInstance();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Merges into this object, so fields that are absent from the input keep their current
        // values.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
