/*
 * Holds a fief id, a show flag and a hero id for the fief hero selection, each optional, and acts
 * as its own schema. The reader loops on input.a(this) until number 0, storing 10 and 30 through
 * input.e() and 20 through input.i(). The writer mirrors this with b and c in ascending order and
 * skips nulls. Java serialization passes this object as both message and schema to the protostuff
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
 * Body of the fief hero selection: fief id 10, show flag 20, hero id 30.
 */
public final class FiefHeroSelectMessage implements o<FiefHeroSelectMessage>, v<FiefHeroSelectMessage>, Externalizable {

	static final FiefHeroSelectMessage DEFAULT_INSTANCE = new FiefHeroSelectMessage();

	private Long id;
	private Integer show;
	private Long heroId;

	public static v<FiefHeroSelectMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public FiefHeroSelectMessage setId(Long id) {
		this.id = id;
		return this;
	}

	/**
	 * show is a plain Integer. Nothing here limits it to 0 or 1, so any value set is written as it
	 * is.
	 */
	public FiefHeroSelectMessage setShow(Integer show) {
		this.show = show;
		return this;
	}

	public FiefHeroSelectMessage setHeroId(Long heroId) {
		this.heroId = heroId;
		return this;
	}

	@Override
	public v<FiefHeroSelectMessage> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return FiefHeroSelectMessage.class.getName();
	}

	@Override
	public boolean a(FiefHeroSelectMessage message) {
		return true;
	}

	@Override
	public FiefHeroSelectMessage b() {
		return new FiefHeroSelectMessage();
	}

	@Override
	public void a(l input, FiefHeroSelectMessage message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.id = input.e();
				break;
			case 20:
				message.show = input.i();
				break;
			case 30:
				message.heroId = input.e();
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, FiefHeroSelectMessage message) throws IOException {
		// A null field leaves its number out, so a reader merging into an existing message keeps
		// the value that message already had.
		if (message.id != null)
			output.b(10, message.id, false);
		if (message.show != null)
			output.c(20, message.show, false);
		if (message.heroId != null)
			output.b(30, message.heroId, false);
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
