/*
 * Describes a play setting as an integer level (field 10), a MachinePlayType sent by its number
 * (field 20) and a nested ConfigBundle detail (field 30). The shared INSTANCE reads these from and
 * writes them to the message it is given. Getters return defaults for absent fields, and
 * MachinePlayType.fromValue and the enum's value field convert the type between constant and
 * number.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class MachinePlayInfo implements com.b.a.o<MachinePlayInfo>,
		com.b.a.v, Externalizable {
	static final MachinePlayInfo INSTANCE = new MachinePlayInfo();

	public static com.b.a.v<MachinePlayInfo> getSchema() {
		return INSTANCE;
	}

	private Integer level;

	private MachinePlayType type;

	private ConfigBundle detail;

	public MachinePlayInfo() {
	}

	@Override
	public String a() {
		return MachinePlayInfo.class.getName();
	}

	public void mergeFrom(com.b.a.l input, MachinePlayInfo message)
			throws IOException {
		for (int number = input.a(this);; number = input.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				// The level is boxed, so an unread level stays null and getLevel reports 0.
				message.level = Integer.valueOf(input.i());
				break;
			case 20:
				// fromValue returns null for unknown numbers. A wire value of 25 therefore sets
				// type to null, overwriting any earlier type; getType then reports
				// MACHINE_PLAY_TYPE_JUNIOR, and writeTo leaves field 20 out.
				message.type = MachinePlayType.fromValue(input.j());

				break;
			case 30:
				// The current detail is passed in, and the returned ConfigBundle replaces it.
				message.detail = input.a(message.detail,
						ConfigBundle.getSchema());
				break;
			default:
				input.a(number, this);
			}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (MachinePlayInfo) message);
	}

	public void writeTo(com.b.a.p output, MachinePlayInfo message)
			throws IOException {
		if (message.level != null) {
			output.c(10, message.level.intValue(), false);
		}
		if (message.type != null) {
			// The enum's number goes on the wire, for example MACHINE_PLAY_TYPE_SENIOR is written
			// as 30, which fromValue maps back.
			output.a(20, message.type.value, false);
		}
		if (message.detail != null) {
			output.a(30, message.detail, ConfigBundle.getSchema(), false);
		}
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeTo(output, (MachinePlayInfo) message);
	}

	public boolean isInitialized(MachinePlayInfo message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((MachinePlayInfo) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	public Integer getLevel() {
		return this.level == null ? Integer.valueOf(0) : this.level;
	}

	public MachinePlayType getType() {
		// A missing or unrecognised type reads as the junior level, so callers cannot tell it from
		// an explicit junior value.
		return this.type == null ? MachinePlayType.MACHINE_PLAY_TYPE_JUNIOR
				: this.type;
	}

	public ConfigBundle getDetail() {
		// The fallback ConfigBundle is new on each call and not stored.
		return this.detail == null ? new ConfigBundle() : this.detail;
	}

	public MachinePlayInfo newInstance() {
		return new MachinePlayInfo();
	}

	@Override
	public com.b.a.v<MachinePlayInfo> c() {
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
}
