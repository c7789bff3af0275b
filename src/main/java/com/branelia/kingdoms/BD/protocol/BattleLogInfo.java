package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * The log of one battle, answer to BattleLogInfoRequest. No reader of its fields exists yet, so none are declared: every field on the wire is skipped.
 */
public final class BattleLogInfo implements o<BattleLogInfo>, v<BattleLogInfo>, Externalizable {

	static final BattleLogInfo DEFAULT_INSTANCE = new BattleLogInfo();

	public static v<BattleLogInfo> getSchema() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public v<BattleLogInfo> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return BattleLogInfo.class.getName();
	}

	@Override
	public boolean a(BattleLogInfo message) {
		return true;
	}

	@Override
	public BattleLogInfo b() {
		return new BattleLogInfo();
	}

	@Override
	public void a(l input, BattleLogInfo message) throws IOException {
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
	public void a(p output, BattleLogInfo message) throws IOException {
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		h.a(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		h.a(out, this, this);
	}
}
