/*
 * Describes a unit by id, count, level, speed and slot (tags 10 to 50) as a message type that is
 * its own serializer. readFrom fills fields by tag until tag 0, writeTo writes each set field
 * under the same tag, and the a, b and c overloads cast and forward. GraphIOUtil supplies Java
 * serialization in length-delimited form.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class UnitInfo implements o<UnitInfo>, v,
		java.io.Externalizable {
	public static v<UnitInfo> getSerializer() {
		return instance;
	}

	static final UnitInfo instance = new UnitInfo();

	private Integer unitId;
	private Integer count;
	private Integer level;
	private Integer speed;
	private Integer slot;

	public String a() {
		return UnitInfo.class.getName();
	}

	public void readFrom(l input, UnitInfo message) throws java.io.IOException {
		for (int tag = input.a(this);; tag = input.a(this)) {
			switch (tag) {
			case 0:
				return;
			case 10:
				message.unitId = Integer.valueOf(input.i());
				break;
			case 20:
				message.count = Integer.valueOf(input.i());
				break;
			case 30:
				message.level = Integer.valueOf(input.i());
				break;
			case 40:
				// Speed alone is read with input.g and written with output.b, while the other
				// fields use i and c, so a change to one side of this pair must also be made on
				// the other.
				message.speed = Integer.valueOf(input.g());
				break;
			case 50:
				message.slot = Integer.valueOf(input.i());
				break;
			default:
				input.a(tag, this);
			}
		}
	}

	public void a(l input, Object message) throws java.io.IOException {
		readFrom(input, (UnitInfo)message);
	}

	/**
	 * Only non-null fields are written: a UnitInfo with just unitId 7 set produces a single tag 10
	 * entry, and reading it back leaves count, level, speed and slot null.
	 */
	public void writeTo(p output, UnitInfo message)
			throws java.io.IOException {
		if (message.unitId != null) {
			output.c(10, message.unitId.intValue(), false);
		}
		if (message.count != null) {
			output.c(20, message.count.intValue(), false);
		}
		if (message.level != null) {
			output.c(30, message.level.intValue(), false);
		}
		if (message.speed != null) {
			output.b(40, message.speed.intValue(), false);
		}
		if (message.slot != null)
			output.c(50, message.slot.intValue(), false);
	}

	public void a(p output, Object message)
			throws java.io.IOException {
		writeTo(output, (UnitInfo)message);
	}

	public boolean isInitialized(UnitInfo message) {
		return true;
	}

	public boolean a(Object message) {
		return isInitialized((UnitInfo)message);
	}

	public Object b() {
		return newInstance();
	}

	public v<UnitInfo> c() {
		return getSerializer();
	}

	public Integer getUnitId() {
		return this.unitId == null ? Integer.valueOf(0) : this.unitId;
	}

	public Integer getCount() {
		return this.count == null ? Integer.valueOf(0) : this.count;
	}

	public Integer getLevel() {
		return this.level == null ? Integer.valueOf(0) : this.level;
	}

	public Integer getSpeed() {
		return this.speed == null ? Integer.valueOf(0) : this.speed;
	}

	/**
	 * Slot is the only field with a presence check. Its getter, like the others, reports an unset
	 * value as 0, so this check is how to tell an absent slot from slot 0.
	 */
	public boolean hasSlot() {
		return this.slot != null;
	}

	public Integer getSlot() {
		return this.slot == null ? Integer.valueOf(0) : this.slot;
	}

	public UnitInfo newInstance() {
		return new UnitInfo();
	}

	public void readExternal(java.io.ObjectInput input)
			throws java.io.IOException {
		GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	public void writeExternal(java.io.ObjectOutput output)
			throws java.io.IOException {
		GraphIOUtil.writeDelimitedTo(output, this, this);
	}
}
