/*
 * Holds one optional fief id for abandoning a fief and doubles as its own schema. Reading loops
 * over field numbers from input.a(this) until 0 and stores number 10 with input.e(). Writing emits
 * the id through output.b when it is set. Java serialization passes this object as message and
 * schema to the protostuff delimited helpers.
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
 * Body of abandoning a fief: the fief id under 10.
 */
public final class FiefAbandonMessage implements o<FiefAbandonMessage>, v<FiefAbandonMessage>, Externalizable {

	static final FiefAbandonMessage DEFAULT_INSTANCE = new FiefAbandonMessage();

	private Long id;

	public static v<FiefAbandonMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Returns this so calls can chain. Passing null leaves the id out of the written message.
	 */
	public FiefAbandonMessage setId(Long id) {
		this.id = id;
		return this;
	}

	@Override
	public v<FiefAbandonMessage> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return FiefAbandonMessage.class.getName();
	}

	@Override
	public boolean a(FiefAbandonMessage message) {
		// Nothing is required, so an empty message passes.
		return true;
	}

	@Override
	public FiefAbandonMessage b() {
		return new FiefAbandonMessage();
	}

	@Override
	public void a(l input, FiefAbandonMessage message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.id = input.e();
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, FiefAbandonMessage message) throws IOException {
		if (message.id != null)
			output.b(10, message.id, false);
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
