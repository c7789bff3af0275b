/*
 * Holds up to three nested objects, a UserInfo, a ConfigBundle and a ProfileMessage, and converts
 * them to and from a numbered stream. The read method fills each field by its number (10, 20 or
 * 40), and the write method emits only the non-null fields under those same numbers, so a round
 * trip keeps exactly the fields that were set. Java serialization goes through readExternal and
 * writeExternal, which pass the instance to protostuff's GraphIOUtil as both the message and its
 * schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class BuildingArmyMessage implements 
	com.b.a.o<BuildingArmyMessage>, com.b.a.v, Externalizable {

	/**
	 * One shared instance, created when the class loads; every call of c() returns this same
	 * object.
	 */
	static final BuildingArmyMessage INSTANCE = new BuildingArmyMessage();
	
	private UserInfo building;
	private ConfigBundle resource;
	private ProfileMessage army;

	public BuildingArmyMessage(){
	}
	
	@Override
	public String a() {
		return BuildingArmyMessage.class.getName();
	}

	
	/**
	 * Loops until input.a(this) yields 0. For 10, 20 or 40 it passes the current field value into
	 * input.a and stores the result, so a number seen twice is handed the earlier value. Any other
	 * number goes back through input.a(number, this), and the loop goes on.
	 */
	public void a(com.b.a.l input, BuildingArmyMessage message) throws IOException {
		for(int number = input.a(this);; number = input.a(this))
        {

            switch(number)
            {
            case 0: // '\0'
                return;
            case 10: // '\n'
            	message.building = input.a(message.building, UserInfo.schema());
                break;
            case 20: // '\024'
                message.resource = input.a(message.resource, ConfigBundle.getSchema());
                break;
            case 40:

            	message.army = input.a(message.army, ProfileMessage.getSchema());
                break;
            default:
                input.a(number, this);
                break;
            }
        }
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		// Casts and delegates; an object of another type throws ClassCastException.
		a(input, (BuildingArmyMessage) message);
	}

	
	public void a(com.b.a.p output, BuildingArmyMessage message)
			throws IOException {
		// Null fields are left out, so a field that was unset before writing is still null after
		// reading back.
		if(message.building != null){
            output.a(10, message.building, UserInfo.schema(), false);
        }

        if(message.resource != null){
            output.a(20, message.resource, ConfigBundle.getSchema(), false);
        }
		
        if(message.army != null){
            output.a(40, message.army, ProfileMessage.getSchema(), false);
        }
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		a(output, (BuildingArmyMessage) message);
	}

	
	/**
	 * Returns true for every message, including one with all three fields null.
	 */
	public boolean a(BuildingArmyMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return a((BuildingArmyMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<BuildingArmyMessage> c() {
		return INSTANCE;
	}

	
	/**
	 * When unset, returns a new UserInfo that is not kept in the field, so changes made to it are
	 * lost. The two getters below work the same way.
	 */
	public UserInfo getBuilding(){
		return (building == null) ? new UserInfo() : building;
	}

	
	public ConfigBundle getResource() {
		return (resource == null) ? new ConfigBundle() : resource;
	}

	
	public ProfileMessage getArmy() {
		return (army == null) ? new ProfileMessage() : army;
	}
	
	
	public BuildingArmyMessage newInstance() {
		return new BuildingArmyMessage();
	}

	/**
	 * Java serialization creates the object with the public no-argument constructor above before
	 * this merges into it.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
		
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}

}
