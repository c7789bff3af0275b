/*
 * Holds one optional city id for removing a favourite fief and serves as its own schema. getSchema
 * and c return one shared instance, a(l, message) fills the given message, and a(p, message)
 * writes the id back under the same number. Java serialization uses this object as both message
 * and schema for the protostuff delimited helpers.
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
 * Body of removing a favourite fief: the city id under 10.
 */
public final class FavoriteFiefDelMessage implements o<FavoriteFiefDelMessage>, v<FavoriteFiefDelMessage>, Externalizable {

	/**
	 * Shared schema object. Reads write only into the message passed in, so its own city id stays
	 * null.
	 */
	static final FavoriteFiefDelMessage DEFAULT_INSTANCE = new FavoriteFiefDelMessage();

	private Long cityId;

	public static v<FavoriteFiefDelMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public FavoriteFiefDelMessage setCityId(Long cityId) {
		this.cityId = cityId;
		return this;
	}

	@Override
	public v<FavoriteFiefDelMessage> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return FavoriteFiefDelMessage.class.getName();
	}

	@Override
	public boolean a(FavoriteFiefDelMessage message) {
		return true;
	}

	@Override
	public FavoriteFiefDelMessage b() {
		// Gives a fresh message on each call, never the shared instance.
		return new FavoriteFiefDelMessage();
	}

	@Override
	public void a(l input, FavoriteFiefDelMessage message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.cityId = input.e();
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, FavoriteFiefDelMessage message) throws IOException {
		if (message.cityId != null)
			output.b(10, message.cityId, false);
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
