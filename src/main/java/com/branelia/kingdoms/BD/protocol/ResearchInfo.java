/*
 * Reads and writes a message that stores no fields, acting as its own schema. The read loop takes
 * field numbers from input.a(this) until it returns 0 and passes every other number to
 * input.a(number, this), leaving the message untouched; the write method emits nothing.
 * readExternal and writeExternal use protostuff's delimited GraphIOUtil calls with this as both
 * message and schema.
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
 * The info part (30) of CityDetail2. No reader of its fields exists yet, so none are declared: every field on the wire is skipped.
 */
public final class ResearchInfo implements o<ResearchInfo>, v<ResearchInfo>, Externalizable {

	/**
	 * One shared instance, returned by both getSchema() and c().
	 */
	static final ResearchInfo DEFAULT_INSTANCE = new ResearchInfo();

	public static v<ResearchInfo> getSchema() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public v<ResearchInfo> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return ResearchInfo.class.getName();
	}

	@Override
	public boolean a(ResearchInfo message) {
		return true;
	}

	@Override
	public ResearchInfo b() {
		return new ResearchInfo();
	}

	@Override
	public void a(l input, ResearchInfo message) throws IOException {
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
	public void a(p output, ResearchInfo message) throws IOException {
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
