/*
 * Holds four optional integers (level, count, rank and score) and moves them to and from a stream
 * by number. mergeFrom fills fields from an l source, writeTo emits the set fields to a p sink,
 * and the untyped a(...) overrides cast their argument and forward to those two methods.
 * readExternal and writeExternal give the instance itself, as both message and schema, to
 * protostuff's GraphIOUtil for delimited Java serialization. The numbers 10, 20, 30 and 40 must
 * agree between mergeFrom and writeTo, or a written message reads back into the wrong fields.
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

public final class FourIntMessage implements o<FourIntMessage>, v,
        Externalizable {
    /**
     * Shared instance returned by c() and getSchemaInstance(); mergeFrom and writeTo work only on
     * their message argument, so this one instance can serve every message of the type.
     */
    static final FourIntMessage defaultInstance = new FourIntMessage();
    /**
     * Null means unset: writeTo skips it and the getter reports 0.
     */
    private Integer level;
    private Integer count;
    private Integer rank;
    private Integer score;

    /**
     * Returns this so setters chain, e.g. new FourIntMessage().setCount(3).setRank(1).
     */
    public FourIntMessage setCount(Integer count) {
        this.count = count;
        return this;
    }

    /**
     * Always true, so no field has to be set before a message is written.
     */
    public boolean isInitialized(FourIntMessage message) {
        return true;
    }

    @Override
    public String a() {
        return FourIntMessage.class.getName();
    }

    @Override
    public v<FourIntMessage> c() {
        return defaultInstance;
    }

    public FourIntMessage newInstance() {
        return new FourIntMessage();
    }

    public static v<FourIntMessage> getSchemaInstance() {
	return defaultInstance;
    }

    public void mergeFrom(l input, FourIntMessage message) throws IOException {
        // Each pass takes the next number from input.a(this); 0 ends the read, and any number not
        // listed goes back to input.a(number, this). Fields whose number never appears keep their
        // current values, and a repeated number overwrites, so input yielding 20, 20, 0 leaves
        // count holding the second input.i() value.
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
                    message.score = input.i();
                    break;
                }

                default: {
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    public void writeTo(p output, FourIntMessage message)
            throws IOException {
        // Only non-null fields are written, in number order; a message with only count set writes
        // number 20 alone and reads back with level, rank and score still null.
        if (message.level != null) {
            output.c(10, message.level, false);
        }

        if (message.count != null) {
            output.c(20, message.count, false);
        }
        if (message.rank != null) {
            output.c(30, message.rank, false);
        }
        if (message.score != null) {
            output.c(40, message.score, false);
        }
    }

    @Override
    public boolean a(Object message) {
        // A message of another class makes the cast throw ClassCastException.
        return isInitialized((FourIntMessage) message);
    }

    @Override
    public void a(l input, Object message) throws IOException {
        mergeFrom(input, (FourIntMessage) message);
    }

    @Override
    public void a(p output, Object message) throws IOException {
        writeTo(output, (FourIntMessage) message);
    }

    public FourIntMessage setRank(Integer rank) {
        this.rank = rank;
        return this;
    }

    // Unset fields read as 0.
    public Integer getLevel() {
        // Because null becomes 0, a caller cannot tell an unset level from one set to 0.
        if(level != null){
            return level;
        }else{
            return 0;
        }
    }

    public Integer getCount() {
        if(count != null){
            return count;
        }else{
            return 0;
        }
    }

    public Integer getRank() {
        if(rank != null){
            return rank;
        }else{
            return 0;
        }
    }
    public Integer getScore() {
        if(score != null){
            return score;
        }else{
            return 0;
        }
    }

    public FourIntMessage setScore(Integer score) {
        this.score = score;
        return this;
    }

    @Override
    public Object b() {
        return this.newInstance();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // This instance is both message and schema here, so the fields read land in this object.
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Writes this instance's own fields; it must stay paired with readExternal for the
        // delimited data to read back.
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
    
}
