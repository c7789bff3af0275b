/*
 * Wraps one optional BuildingInfo2, stored as player under number 20, and converts it to and from
 * a numbered stream. Java serialization is routed through protostuff's GraphIOUtil, with the
 * instance as both the message and its schema. Numbers other than 20, including 10, are not
 * matched here and go to the default branch.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PlayerMessage implements 
	com.b.a.o<PlayerMessage>, com.b.a.v, Externalizable {
	
	static final PlayerMessage INSTANCE = new PlayerMessage();
	
	private BuildingInfo2 player;
	
	public PlayerMessage(){
	}
	
	@Override
	public String a() {
		return PlayerMessage.class.getName();
	}

	
	/**
	 * Loops until input.a(this) yields 0. For number 20 it passes the current player into input.a,
	 * so a repeated entry is handed the earlier value.
	 */
	public void a(com.b.a.l input, PlayerMessage message) throws IOException {
		for(int number = input.a(this);; number = input.a(this))
        {

            switch(number)
            {
            case 0: // '\0'
                return;
            case 20: // '\024'
            	message.player = input.a(message.player, BuildingInfo2.getSchema());
                break;
            default:
                input.a(number, this);
                break;
            }
        }
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		a(input, (PlayerMessage) message);
	}

	
	public void a(com.b.a.p output, PlayerMessage message)
			throws IOException {
		// The number here has to stay 20 to match the reading switch; otherwise a written player
		// would not be read back into this field.
		if(message.player != null){
            output.a(20, message.player, BuildingInfo2.getSchema(), false);
        }
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		a(output, (PlayerMessage) message);
	}

	
	/**
	 * Returns true for every message; no field is required.
	 */
	public boolean a(PlayerMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return a((PlayerMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<PlayerMessage> c() {
		return INSTANCE;
	}

	
	public BuildingInfo2 getPlayer(){
		// A missing player yields a new BuildingInfo2 that is not stored, so this getter cannot
		// tell an unset player from an empty one.
		return (player == null) ? new BuildingInfo2() : player;
	}
	

	
	public PlayerMessage newInstance(){
		return new PlayerMessage();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Java serialization creates the object through the public no-argument constructor before
		// this merges into it.
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
		
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}

}
