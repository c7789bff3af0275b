/*
 * Message and schema in one class for a single optional Integer under field number 10. One a
 * overload loops over field numbers from its input until 0 and stores number 10 in value; the
 * other writes value under 10 only when it is set. readExternal and writeExternal pass this object
 * as both message and schema to GraphIOUtil.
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
 * The base part (number 10) of BuildingInfo2, PlayerStatus and ResourceUpdate: a value
 * under 10.
 */
public final class BaseInfo implements o<BaseInfo>, v<BaseInfo>, Externalizable {

	static final BaseInfo DEFAULT_INSTANCE = new BaseInfo();

	private Integer value;

	public static v<BaseInfo> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public Integer getValue() {
		// Unset reads as 0, the same as a sent 0.
		return value == null ? 0 : value;
	}

	@Override
	public v<BaseInfo> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return BaseInfo.class.getName();
	}

	@Override
	public boolean a(BaseInfo message) {
		return true;
	}

	@Override
	public BaseInfo b() {
		return new BaseInfo();
	}

	@Override
	public void a(l input, BaseInfo message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// A repeated 10 replaces the earlier value.
				message.value = input.i();
				break;
			default:
				// Other numbers go back to input with this schema and set nothing on message.
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, BaseInfo message) throws IOException {
		if (message.value != null)
			output.c(10, message.value, false);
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
