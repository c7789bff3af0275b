/*
 * Holds the city id and level for a fight against a fief's NPC and acts as its own schema. Both
 * are optional. The reader loops over numbers from input.a(this), storing 10 through input.e() and
 * 20 through input.i(), until number 0 returns. The writer emits only the non-null fields.
 * readExternal and writeExternal hand this object as message and schema to the protostuff
 * delimited helpers.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * Body of the fight against a fief's NPC: city id 10, level 20.
 */
public final class FiefFightNpcMessage implements o<FiefFightNpcMessage>, v<FiefFightNpcMessage>, Externalizable {

	/**
	 * Returned by getSchema and c. Reads fill only the message argument, so this shared instance
	 * keeps both fields null.
	 */
	static final FiefFightNpcMessage DEFAULT_INSTANCE = new FiefFightNpcMessage();

	private Long cityId;
	private Integer level;

	public static v<FiefFightNpcMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public FiefFightNpcMessage setCityId(Long cityId) {
		this.cityId = cityId;
		return this;
	}

	public FiefFightNpcMessage setLevel(Integer level) {
		this.level = level;
		return this;
	}

	@Override
	public v<FiefFightNpcMessage> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return FiefFightNpcMessage.class.getName();
	}

	@Override
	public boolean a(FiefFightNpcMessage message) {
		// No field is required, so a message with neither city id nor level passes.
		return true;
	}

	@Override
	public FiefFightNpcMessage b() {
		return new FiefFightNpcMessage();
	}

	@Override
	public void a(l input, FiefFightNpcMessage message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.cityId = input.e();
				break;
			case 20:
				message.level = input.i();
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, FiefFightNpcMessage message) throws IOException {
		if (message.cityId != null)
			output.b(10, message.cityId, false);
		if (message.level != null)
			output.c(20, message.level, false);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}
