/*
 * Records statistics for one entry: a long timestamp and int level, exp, power, capacity and rank,
 * plus a name string, as fields 10 through 70 in steps of ten. The shared INSTANCE decodes and
 * encodes them for whatever message is passed in, one field per case. Getters replace unset fields
 * with zero or an empty string, and setters return this so values can be chained before writing.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class MachineStatInfo implements com.b.a.o<MachineStatInfo>,
		com.b.a.v, Externalizable {
	static final MachineStatInfo INSTANCE = new MachineStatInfo();

	public static com.b.a.v<MachineStatInfo> getSchema() {
		return INSTANCE;
	}

	private Long timestamp;

	private Integer level;

	private Integer exp;

	private Integer power;

	private Integer capacity;

	private String name;

	private Integer rank;

	public MachineStatInfo() {
	}

	@Override
	public String a() {
		return MachineStatInfo.class.getName();
	}

	public void mergeFrom(com.b.a.l input, MachineStatInfo message)
			throws IOException {
		// Reads field numbers until 0. Each known number overwrites its field, so if a number
		// repeats, the last value read wins.
		for (int number = input.a(this);; number = input.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				// The timestamp is the only 64-bit field. It pairs input.e on reading with
				// output.b on writing, while the int fields pair input.i with output.c.
				message.timestamp = Long.valueOf(input.e());
				break;
			case 20:
				message.level = Integer.valueOf(input.i());
				break;
			case 30:
				message.exp = Integer.valueOf(input.i());
				break;
			case 40:
				message.power = Integer.valueOf(input.i());
				break;
			case 50:
				message.capacity = Integer.valueOf(input.i());
				break;
			case 60:
				// The name is read with input.k(), like the other string fields in these messages.
				message.name = input.k();
				break;
			case 70:
				message.rank = Integer.valueOf(input.i());
				break;
			default:
				input.a(number, this);
			}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (MachineStatInfo) message);
	}

	public void writeTo(com.b.a.p output, MachineStatInfo message)
			throws IOException {
		// Only non-null fields are written, in field-number order. For example, a message with
		// just level 5 and name set encodes to field 20 then field 60.
		if (message.timestamp != null) {
			output.b(10, message.timestamp.longValue(), false);
		}
		if (message.level != null) {
			output.c(20, message.level.intValue(), false);
		}
		if (message.exp != null) {
			output.c(30, message.exp.intValue(), false);
		}
		if (message.power != null) {
			output.c(40, message.power.intValue(), false);
		}
		if (message.capacity != null) {
			output.c(50, message.capacity.intValue(), false);
		}
		if (message.name != null) {
			output.a(60, message.name, false);
		}
		if (message.rank != null) {
			output.c(70, message.rank.intValue(), false);
		}
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeTo(output, (MachineStatInfo) message);
	}

	public boolean isInitialized(MachineStatInfo message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((MachineStatInfo) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	public Long getTimestamp() {
		// The getters return 0, 0L or an empty string when a field is unset, so through them an
		// unset field looks the same as one set to zero or empty.
		return this.timestamp == null ? Long.valueOf(0L) : this.timestamp;
	}

	public Integer getLevel() {
		return this.level == null ? Integer.valueOf(0) : this.level;
	}

	public Integer getExp() {
		return this.exp == null ? Integer.valueOf(0) : this.exp;
	}

	public Integer getPower() {
		return this.power == null ? Integer.valueOf(0) : this.power;
	}

	public String getName() {
		// An empty string stands in for a missing name.
		return this.name == null ? "" : this.name;
	}

	public Integer getRank() {
		return this.rank == null ? Integer.valueOf(0) : this.rank;
	}

	public MachineStatInfo newInstance() {
		return new MachineStatInfo();
	}

	@Override
	public com.b.a.v<MachineStatInfo> c() {
		return INSTANCE;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}

	/**
	 * Each setter stores its argument as given, including null, which then drops the field from
	 * writeTo, and returns this for chaining, e.g. new MachineStatInfo().setLevel(3).setExp(120).
	 */
	public MachineStatInfo setLevel(Integer level) {
		this.level = level;
		return this;
	}

	public MachineStatInfo setName(String name) {
		this.name = name;
		return this;
	}

	public MachineStatInfo setExp(Integer exp) {
		this.exp = exp;
		return this;
	}

	public MachineStatInfo setPower(Integer power) {
		this.power = power;
		return this;
	}

	public MachineStatInfo setRank(Integer rank) {
		this.rank = rank;
		return this;
	}
}
