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
 * A city state entry. No reader of its fields exists yet, so none are declared: every field on the wire is skipped.
 */
public final class StateEntry implements o<StateEntry>, v<StateEntry>, Externalizable {

	static final StateEntry DEFAULT_INSTANCE = new StateEntry();

	public static v<StateEntry> getSchema() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public v<StateEntry> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return StateEntry.class.getName();
	}

	@Override
	public boolean a(StateEntry message) {
		return true;
	}

	@Override
	public StateEntry b() {
		return new StateEntry();
	}

	@Override
	public void a(l input, StateEntry message) throws IOException {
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
	public void a(p output, StateEntry message) throws IOException {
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
