/*
 * Holds a resource update message whose parts are all optional: a timestamp plus several nested
 * values. The shared DEFAULT_INSTANCE, returned by getSchema and c(), reads messages in mergeFrom
 * by looping over field numbers until the input yields 0. It writes them in writeTo with one null
 * check per field. No field is required, so isInitialized always returns true and writeTo has no
 * missing-field error.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ResourceUpdate implements
        com.b.a.o<ResourceUpdate>, com.b.a.v, Externalizable {

    /**
     * Returned by both getSchema and c(). mergeFrom and writeTo only touch the message argument,
     * so this shared object holds no message data.
     */
    static final ResourceUpdate DEFAULT_INSTANCE = new ResourceUpdate();

    public static com.b.a.v<ResourceUpdate> getSchema() {
        return DEFAULT_INSTANCE;
    }

    // name of this message type
    @Override
    public String a() {
        return ResourceUpdate.class.getName();
    }
	
    public void mergeFrom(com.b.a.l input, ResourceUpdate message) throws IOException {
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
                    message.city = input.a(message.city, CityView.getSchema());
                    break;
                		
                // Numbers jump from 30 to 100. armyA and armyB share one type and are kept apart
                // only by their numbers 100 and 110, so changing the numbers in one method but not
                // the other would swap the two armies.
                case 100:
                    message.armyA = input.a(message.armyA, MachineGroupSnapshot.getSchema());
                    break;
                		
                case 110:
                    message.armyB = input.a(message.armyB, MachineGroupSnapshot.getSchema());
                    break;
                		
                case 120:
                    message.buildingQueue = input.a(message.buildingQueue, UpgradeInfo.getSchema());
                    break;
                		
                // hero takes its reader from MapRegion.getSerializer() rather than getSchema(),
                // and writeTo must use the same call for field 130.
                case 130:
                    message.hero = input.a(message.hero, MapRegion.getSerializer());
                    break;
                		
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        mergeFrom(input, (ResourceUpdate)message);
    }

    public void writeTo(com.b.a.p output, ResourceUpdate message) throws IOException {
        if(message.base != null)
            output.a(10, message.base, BaseInfo.getSchema(), false);

        // A missing timestamp is left out rather than causing an error; a reader then sees
        // getTimestamp() return 0L.
        if(message.timestamp != null)
            output.b(20, message.timestamp, false);

        if(message.city != null)
            output.a(30, message.city, CityView.getSchema(), false);

        if(message.armyA != null)
            output.a(100, message.armyA, MachineGroupSnapshot.getSchema(), false);

        if(message.armyB != null)
            output.a(110, message.armyB, MachineGroupSnapshot.getSchema(), false);

        if(message.buildingQueue != null)
            output.a(120, message.buildingQueue, UpgradeInfo.getSchema(), false);

        if(message.hero != null)
            output.a(130, message.hero, MapRegion.getSerializer(), false);

    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (ResourceUpdate)message);
    }

    public boolean isInitialized(ResourceUpdate message) {
        return true;
    }

    @Override
    public boolean a(Object message)    {
        return isInitialized((ResourceUpdate)message);
    }

    // creates an empty message
    @Override
    public Object b(){
        return newMessage();
    }

    //getters

    // shared schema instance
    @Override
    public com.b.a.v<ResourceUpdate> c(){return DEFAULT_INSTANCE;}

    private BaseInfo base;
    private Long timestamp;
    private CityView city;
    private MachineGroupSnapshot armyA;
    private MachineGroupSnapshot armyB;
    private UpgradeInfo buildingQueue;
    private MapRegion hero;


    /**
     * A missing part yields 0L or a new empty object on each call, and the object is never stored,
     * so edits to a returned default are lost. hasBuildingQueue and hasHero are the only presence
     * checks here.
     */
    public Long getTimestamp(){return timestamp==null? 0L: timestamp;}
    public CityView getCity(){return city==null? new CityView(): city;}
    public MachineGroupSnapshot getArmyA(){return armyA==null? new MachineGroupSnapshot(): armyA;}
    public MachineGroupSnapshot getArmyB(){return armyB==null? new MachineGroupSnapshot(): armyB;}
    public boolean hasBuildingQueue(){return buildingQueue!=null;}
    public UpgradeInfo getBuildingQueue(){return buildingQueue==null? new UpgradeInfo(): buildingQueue;}
    public boolean hasHero(){return hero!=null;}
    public MapRegion getHero(){return hero==null? new MapRegion(): hero;}

    public ResourceUpdate newMessage(){return new ResourceUpdate();}

    /**
     * Java serialization runs through protostuff's GraphIOUtil with this object as both message
     * and schema.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException {io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);}
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);}
}
