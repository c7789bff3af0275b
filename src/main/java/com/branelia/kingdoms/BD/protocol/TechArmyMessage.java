/*
 * Carries an optional ConfigBundle (number 10), MachineSnapshotMessage (number 20) and HonorEntry
 * (number 30), and converts them to and from a numbered stream. Reading assigns each field from
 * what input.a returns for its current value, and writing emits the non-null fields in number
 * order. Java serialization goes through protostuff's GraphIOUtil with the instance as both the
 * message and its schema, and the getters hand back new objects for unset fields, with hasScore
 * reporting whether score is present.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class TechArmyMessage implements 
	com.b.a.o<TechArmyMessage>, com.b.a.v, Externalizable {
	
	static final TechArmyMessage INSTANCE = new TechArmyMessage();
	
	private ConfigBundle resource;
	private MachineSnapshotMessage tech;
	/**
	 * The only field with a presence check; hasScore is the way to tell whether it was read.
	 */
	private HonorEntry score;

	public TechArmyMessage() {
	}
	
	@Override
	public String a() {
		return TechArmyMessage.class.getName();
	}
	
	public void a(com.b.a.l input, TechArmyMessage message)
			throws IOException {
		// Loops until input.a(this) yields 0. For 10, 20 or 30 it passes the current field into
		// input.a and stores the result, and any other number goes back through input.a(number,
		// this).
		for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
            case 0: // '\0'
                return;
            case 10: // '\n'
            	message.resource = input.a(message.resource, ConfigBundle.getSchema());
                break;
            case 20: // '\024'
            	message.tech = input.a(message.tech, MachineSnapshotMessage.getSchema());
                break;
            case 30: // '\036'
            	message.score = input.a(message.score, HonorEntry.getSchema());
                break;
            default:
                input.a(number, this);
                break;
            }
        }
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		a(input, (TechArmyMessage) message);
	}

	public void a(com.b.a.p output, TechArmyMessage message)
			throws IOException {
		// Each field is written only when set, so a message with just a score writes one entry
		// under 30.
		if(message.resource != null) {
            output.a(10, message.resource, ConfigBundle.getSchema(), false);
        }

        if(message.tech != null){
            output.a(20, message.tech, MachineSnapshotMessage.getSchema(), false);
        }

        if(message.score != null){
            output.a(30, message.score, HonorEntry.getSchema(), false);
        }
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		a(output, (TechArmyMessage) message);
	}

	/**
	 * Returns true for every message, including one with all three fields null.
	 */
	public boolean a(TechArmyMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return a((TechArmyMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<TechArmyMessage> c() {
		return INSTANCE;
	}

	public ConfigBundle getResource() { 
		// Returns a new ConfigBundle that is not stored when resource is unset.
		return (resource == null) ? new ConfigBundle() : resource;
	}
	

	public MachineSnapshotMessage getTech() {
		// An unset tech yields a new MachineSnapshotMessage that is not kept in the field.
		return (tech == null) ? new MachineSnapshotMessage() : tech;
	}

	public boolean hasScore() {
		return score != null;
	}
	

	/**
	 * Never null, so only hasScore tells an unset score from an empty one.
	 */
	public HonorEntry getScore() {
		return (score == null) ? new HonorEntry() : score;
	}
	

	public TechArmyMessage newInstance() {
		return new TechArmyMessage();
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Java serialization needs the public no-argument constructor to create the object before
		// this merges into it.
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}
