/*
 * Holds a lazily created list of DiMessage entries and acts as its own schema. The read loop adds
 * one entry per number 10, the write loop emits non-null entries under 10, and Java serialization
 * goes through protostuff's delimited graph methods using these same methods.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * The upgrade and production parts of BuildingInfo2: a repeated DiMessage list under 10.
 */
public final class DefenseInfo implements o<DefenseInfo>, v<DefenseInfo>, Externalizable {

	static final DefenseInfo DEFAULT_INSTANCE = new DefenseInfo();

	private List<DiMessage> list;

	public static v<DefenseInfo> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public List<DiMessage> getList() {
		// Returns a new empty list when none was set, so anything added to that result is not
		// kept.
		return list == null ? new ArrayList<DiMessage>() : list;
	}

	@Override
	public v<DefenseInfo> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return DefenseInfo.class.getName();
	}

	@Override
	public boolean a(DefenseInfo message) {
		return true;
	}

	@Override
	public DefenseInfo b() {
		return new DefenseInfo();
	}

	@Override
	public void a(l input, DefenseInfo message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			// A number of 0 ends the read. Any other number except 10 is passed to input.a(number,
			// this).
			switch (number) {
			case 0:
				return;
			case 10:
				if (message.list == null)
					message.list = new ArrayList<DiMessage>();
				message.list.add(input.a(null, DiMessage.parser()));
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, DefenseInfo message) throws IOException {
		if (message.list != null) {
			for (DiMessage item : message.list) {
				// Null entries are skipped, so they are lost after a write and read.
				if (item != null)
					output.a(10, item, DiMessage.parser(), true);
			}
		}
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
