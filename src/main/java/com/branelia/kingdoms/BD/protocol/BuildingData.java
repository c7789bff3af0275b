/*
 * Carries one optional nested ProfileMessage. The reader merges field 10 into any detail already
 * held, passes other non-zero numbers to input.a(number, this) and stops at 0. The writer emits
 * field 10 only when detail is set. One shared DEFAULT_INSTANCE acts as the schema through
 * getSchema() and c(). Java serialization runs through GraphIOUtil delimited calls.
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
 * The building part of PlayerStatus: a ProfileMessage detail under 10.
 */
public final class BuildingData implements o<BuildingData>, v<BuildingData>, Externalizable {

	static final BuildingData DEFAULT_INSTANCE = new BuildingData();

	private ProfileMessage detail;

	public static v<BuildingData> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public boolean hasDetail() {
		return detail != null;
	}

	/**
	 * The fallback ProfileMessage is new on each call and not stored, so edits to it are lost;
	 * check hasDetail first.
	 */
	public ProfileMessage getDetail() {
		return detail == null ? new ProfileMessage() : detail;
	}

	@Override
	public v<BuildingData> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return BuildingData.class.getName();
	}

	@Override
	public boolean a(BuildingData message) {
		return true;
	}

	@Override
	public BuildingData b() {
		return new BuildingData();
	}

	@Override
	public void a(l input, BuildingData message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// The existing detail goes in, and the returned value replaces it.
				message.detail = input.a(message.detail, ProfileMessage.getSchema());
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, BuildingData message) throws IOException {
		// Number 10 and ProfileMessage.getSchema() must match the reader.
		if (message.detail != null)
			output.a(10, message.detail, ProfileMessage.getSchema(), false);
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
