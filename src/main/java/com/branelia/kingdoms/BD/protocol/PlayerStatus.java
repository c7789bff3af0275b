/*
 * Holds a player status message, and through the shared INSTANCE reads and writes such messages.
 * mergeFrom fills base, timestamp and building by field number until the input yields 0. writeTo
 * emits them under the same numbers. timestamp is required: writeTo throws without it, and
 * isInitialized checks only that field.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PlayerStatus implements
        com.b.a.o<PlayerStatus>, com.b.a.v, Externalizable {

    static final PlayerStatus INSTANCE = new PlayerStatus();

    public static com.b.a.v<PlayerStatus> getSchema() {
        return INSTANCE;
    }

    // name of this message type
    @Override
    public String a() {
        return PlayerStatus.class.getName();
    }
	
    public void mergeFrom(com.b.a.l input, PlayerStatus message) throws IOException {
        // A repeated 20 overwrites timestamp. A repeated 10 or 30 passes the stored nested value
        // back into input.a for the next read.
        for(int number = input.a(this);; number = input.a(this)) {
            switch(number) {
                case 0:
                    return;
                case 10:
                    message.base = input.a(message.base, BaseInfo.getSchema());
                    break;
                		
                case 20:
                    message.timestamp = input.e();
                    break;
                		
                case 30:
                    message.building = input.a(message.building, BuildingData.getSchema());
                    break;
                		
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        mergeFrom(input, (PlayerStatus)message);
    }

    public void writeTo(com.b.a.p output, PlayerStatus message) throws IOException {
        if(message.base != null)
            output.a(10, message.base, BaseInfo.getSchema(), false);

        // Throws com.b.a.y for a missing timestamp only after base may already have been written,
        // so the output can hold a partial message.
        if(message.timestamp == null)
            throw new com.b.a.y(message);
        output.b(20, message.timestamp, false);

        if(message.building != null)
            output.a(30, message.building, BuildingData.getSchema(), false);

    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (PlayerStatus)message);
    }

    public boolean isInitialized(PlayerStatus message) {
        return message.timestamp != null;
    }

    @Override
    public boolean a(Object message)    {
        return isInitialized((PlayerStatus)message);
    }

    // creates an empty message
    @Override
    public Object b(){
        return newMessage();
    }

    //getters

    // shared schema instance
    @Override
    public com.b.a.v<PlayerStatus> c(){return INSTANCE;}

    private BaseInfo base;
    /** required */
    private Long timestamp;
    private BuildingData building;


    /**
     * Returns 0L when timestamp is absent, the same value as a stored 0. Use isInitialized, not
     * this getter, to see whether the required field is set.
     */
    public Long getTimestamp(){return timestamp==null? 0L: timestamp;}
    public boolean hasBuilding(){return building!=null;}
    public BuildingData getBuilding(){return building==null? new BuildingData(): building;}

    public PlayerStatus newMessage(){return new PlayerStatus();}

    /**
     * Both go through protostuff's GraphIOUtil with this object as message and schema, so a
     * deserialized PlayerStatus is merged into rather than replaced.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException {io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);}
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);}
}
