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
 * The research part of CityDetail2 and the info part (20) of RecordList. No reader of its fields exists yet, so none are declared: every field on the wire is skipped.
 */
public final class ArmyDetail implements o<ArmyDetail>, v<ArmyDetail>, Externalizable {

	static final ArmyDetail DEFAULT_INSTANCE = new ArmyDetail();

	public static v<ArmyDetail> getSchema() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public v<ArmyDetail> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return ArmyDetail.class.getName();
	}

	@Override
	public boolean a(ArmyDetail message) {
		return true;
	}

	@Override
	public ArmyDetail b() {
		return new ArmyDetail();
	}

	@Override
	public void a(l input, ArmyDetail message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, ArmyDetail message) throws IOException {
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
