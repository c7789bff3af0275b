/*
 * Holds a building message and doubles as its own reader and writer: the shared INSTANCE returned
 * by getSchema and c() runs mergeFrom and writeTo on the message passed in, not on itself. Both
 * methods use the same field numbers. id is the one required field; isInitialized checks it and
 * writeTo enforces it. readExternal and writeExternal route Java serialization through
 * protostuff's GraphIOUtil, with this object serving as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class BuildingInfo2 implements
        com.b.a.o<BuildingInfo2>, com.b.a.v, Externalizable {

    static final BuildingInfo2 INSTANCE = new BuildingInfo2();

    public static com.b.a.v<BuildingInfo2> getSchema() {
        return INSTANCE;
    }

    // name of this message type
    @Override
    public String a() {
        return BuildingInfo2.class.getName();
    }
	
    public void mergeFrom(com.b.a.l input, BuildingInfo2 message) throws IOException {
        // Each pass asks the input for the next number, and a 0 ends the read. Any number without
        // a case goes back to input.a together with this object.
        for(int number = input.a(this);; number = input.a(this)) {
            switch(number) {
                case 0:
                    return;
                // Nested values pass in the current field, which may be null, and store whatever
                // comes back. A second occurrence of 10 therefore reaches the call with the value
                // built from the first.
                case 10:
                    message.base = input.a(message.base, BaseInfo.getSchema());
                    break;
                		
                // Scalar fields are overwritten, so the last occurrence wins: 20 arriving as 5 and
                // then 7 leaves id at 7.
                case 20:
                    message.id = input.i();
                    break;
                		
                case 30:
                    message.cityInfo = input.a(message.cityInfo, ProductionInfo.parser());
                    break;
                		
                case 40:
                    message.upgrade = input.a(message.upgrade, DefenseInfo.getSchema());
                    break;
                		
                case 50:
                    message.production = input.a(message.production, DefenseInfo.getSchema());
                    break;
                		
                case 60:
                    message.defense = input.a(message.defense, WallInfo.getSchema());
                    break;
                		
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        mergeFrom(input, (BuildingInfo2)message);
    }

    public void writeTo(com.b.a.p output, BuildingInfo2 message) throws IOException {
        if(message.base != null)
            output.a(10, message.base, BaseInfo.getSchema(), false);

        // id is the only field whose absence stops the write. A message without it throws
        // com.b.a.y here, after base has already gone to the output.
        if(message.id == null)
            throw new com.b.a.y(message);
        output.c(20, message.id, false);

        if(message.cityInfo != null)
            output.a(30, message.cityInfo, ProductionInfo.parser(), false);

        if(message.upgrade != null)
            output.a(40, message.upgrade, DefenseInfo.getSchema(), false);

        if(message.production != null)
            output.a(50, message.production, DefenseInfo.getSchema(), false);

        if(message.defense != null)
            output.a(60, message.defense, WallInfo.getSchema(), false);

    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (BuildingInfo2)message);
    }

    public boolean isInitialized(BuildingInfo2 message) {
        return message.id != null;
    }

    @Override
    public boolean a(Object message)    {
        return isInitialized((BuildingInfo2)message);
    }

    // creates an empty message
    @Override
    public Object b(){
        return newMessage();
    }

    //getters

    // shared schema instance
    @Override
    public com.b.a.v<BuildingInfo2> c(){return INSTANCE;}

    private BaseInfo base;
    /** required */
    private Integer id;
    private ProductionInfo cityInfo;
    private DefenseInfo upgrade;
    private DefenseInfo production;
    private WallInfo defense;


    /**
     * A missing nested value yields a fresh empty object on every call, and that object is not
     * stored, so changes made to it are lost. Only the has methods tell absence apart.
     */
    public BaseInfo getBase(){return base==null? new BaseInfo(): base;}
    public Integer getId(){return id==null? 0: id;}
    public boolean hasCityInfo(){return cityInfo!=null;}
    public ProductionInfo getCityInfo(){return cityInfo==null? new ProductionInfo(): cityInfo;}
    public boolean hasUpgrade(){return upgrade!=null;}
    public DefenseInfo getUpgrade(){return upgrade==null? new DefenseInfo(): upgrade;}
    public boolean hasProduction(){return production!=null;}
    public DefenseInfo getProduction(){return production==null? new DefenseInfo(): production;}
    public boolean hasDefense(){return defense!=null;}
    public WallInfo getDefense(){return defense==null? new WallInfo(): defense;}

    public BuildingInfo2 newMessage(){return new BuildingInfo2();}

    /**
     * Merges a length-delimited stream into this object, so fields the stream does not carry keep
     * their current values.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException {io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);}
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);}
}
