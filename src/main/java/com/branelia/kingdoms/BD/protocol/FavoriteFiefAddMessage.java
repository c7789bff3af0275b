/*
 * Holds one optional city id for adding a favourite fief and serves as its own schema. a(l,
 * message) reads into the given message until number 0, and a(p, message) writes the id back.
 * readExternal and writeExternal pass this object as both message and schema to the protostuff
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
 * Body of adding a favourite fief: the city id under 10.
 */
public final class FavoriteFiefAddMessage implements o<FavoriteFiefAddMessage>, v<FavoriteFiefAddMessage>, Externalizable {

	static final FavoriteFiefAddMessage DEFAULT_INSTANCE = new FavoriteFiefAddMessage();

	private Long cityId;

	public static v<FavoriteFiefAddMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public FavoriteFiefAddMessage setCityId(Long cityId) {
		this.cityId = cityId;
		return this;
	}

	@Override
	public v<FavoriteFiefAddMessage> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return FavoriteFiefAddMessage.class.getName();
	}

	@Override
	public boolean a(FavoriteFiefAddMessage message) {
		return true;
	}

	@Override
	public FavoriteFiefAddMessage b() {
		return new FavoriteFiefAddMessage();
	}

	@Override
	public void a(l input, FavoriteFiefAddMessage message) throws IOException {
		// The loop has no condition, so only number 0 returns. A repeated 10 overwrites the id, so
		// the last value wins.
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
	public void a(p output, FavoriteFiefAddMessage message) throws IOException {
		// A null id writes nothing, so a fresh message reading it back keeps null.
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
