/*
 * Acts as its own schema through the shared DEFAULT_INSTANCE, but holds no data, so a write
 * followed by a read always gives an empty message.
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
 * The events part (90) of CityDetail2. No reader of its fields exists yet, so none are declared: every field on the wire is skipped.
 */
public final class RankingInfo implements o<RankingInfo>, v<RankingInfo>, Externalizable {

	static final RankingInfo DEFAULT_INSTANCE = new RankingInfo();

	public static v<RankingInfo> getSchema() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public v<RankingInfo> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return RankingInfo.class.getName();
	}

	@Override
	public boolean a(RankingInfo message) {
		// Always true, since there are no required fields to check.
		return true;
	}

	@Override
	public RankingInfo b() {
		return new RankingInfo();
	}

	@Override
	public void a(l input, RankingInfo message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			default:
				// Each number is handed back to the input.
				input.a(number, this);
				break;
			}
		}
	}

	/**
	 * Writes nothing, so whatever was skipped on reading is not sent on.
	 */
	@Override
	public void a(p output, RankingInfo message) throws IOException {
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
