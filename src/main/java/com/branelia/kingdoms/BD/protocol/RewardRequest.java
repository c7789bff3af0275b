/*
 * Holds a reward request of two optional integers and an optional long time, and reads and writes
 * it through the shared INSTANCE. mergeFrom assigns fields by number until the input yields 0,
 * writeTo emits each non-null field, and isInitialized always returns true.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RewardRequest implements
        com.b.a.o<RewardRequest>, com.b.a.v, Externalizable {

    static final RewardRequest INSTANCE = new RewardRequest();

    public static com.b.a.v<RewardRequest> getSchema() {
        return INSTANCE;
    }

    // name of this message type
    @Override
    public String a() {
        return RewardRequest.class.getName();
    }
	
    public void mergeFrom(com.b.a.l input, RewardRequest message) throws IOException {
        // Other numbers go to input.a with this object. A repeated number simply overwrites, so 10
        // arriving as 3 and then 9 leaves first at 9.
        for(int number = input.a(this);; number = input.a(this)) {
            switch(number) {
                case 0:
                    return;
                case 10:
                    message.first = input.i();
                    break;
                		
                case 20:
                    message.second = input.i();
                    break;
                		
                case 30:
                    message.time = input.e();
                    break;
                		
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        mergeFrom(input, (RewardRequest)message);
    }

    public void writeTo(com.b.a.p output, RewardRequest message) throws IOException {
        // first and second are written with output.c and read with input.i, while time uses
        // output.b and input.e. Each pair must change together.
        if(message.first != null)
            output.c(10, message.first, false);

        if(message.second != null)
            output.c(20, message.second, false);

        if(message.time != null)
            output.b(30, message.time, false);

    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (RewardRequest)message);
    }

    public boolean isInitialized(RewardRequest message) {
        return true;
    }

    @Override
    public boolean a(Object message)    {
        return isInitialized((RewardRequest)message);
    }

    // creates an empty message
    @Override
    public Object b(){
        return newMessage();
    }

    //getters and setters

    // shared schema instance
    @Override
    public com.b.a.v<RewardRequest> c(){return INSTANCE;}

    private Integer first;
    private Integer second;
    private Long time;


    /**
     * Absent values read as 0, so a request with first unset looks the same here as one with first
     * set to 0.
     */
    public Integer getFirst(){return first==null? 0: first;}
    /**
     * Setters return this for chaining, as in new RewardRequest().setFirst(1).setSecond(2).
     * Passing null clears the field, so writeTo leaves it out.
     */
    public RewardRequest setFirst(Integer first){this.first = first; return this;}
    public Integer getSecond(){return second==null? 0: second;}
    public RewardRequest setSecond(Integer second){this.second = second; return this;}

    public RewardRequest newMessage(){return new RewardRequest();}

    /**
     * Delegates to protostuff's GraphIOUtil with this object as both message and schema.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException {io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);}
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);}
}
