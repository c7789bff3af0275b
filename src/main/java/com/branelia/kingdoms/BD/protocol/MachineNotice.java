/*
 * Carries a notice made of a title string (field 10), an integer code (field 20) and a message
 * string (field 30). It converts them through the same self-schema methods as its sibling
 * messages, with INSTANCE as the shared schema. Values are set with chained setters, and only the
 * non-null ones are written out.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class MachineNotice implements com.b.a.o<MachineNotice>,
		com.b.a.v, Externalizable {
	static final MachineNotice INSTANCE = new MachineNotice();

	private String title;

	private Integer code;

	private String message;

	@Override
	public String a() {
		return MachineNotice.class.getName();
	}

	public void mergeFrom(com.b.a.l input, MachineNotice message)
			throws IOException {
		// Inside this method the parameter message is the notice being filled, so message.message
		// is its String field for number 30.
		for (int number = input.a(this);; number = input.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				message.title = input.k();
				break;
			case 20:
				// Each field 20 overwrites any code read earlier.
				message.code = Integer.valueOf(input.i());
				break;
			case 30:
				message.message = input.k();
				break;
			default:
				input.a(number, this);
			}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (MachineNotice) message);
	}

	public void writeTo(com.b.a.p output, MachineNotice message)
			throws IOException {
		// Fields are written in number order, and a notice with nothing set encodes to no fields
		// at all.
		if (message.title != null) {
			output.a(10, message.title, false);
		}
		if (message.code != null) {
			output.c(20, message.code.intValue(), false);
		}
		if (message.message != null) {
			output.a(30, message.message, false);
		}
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeTo(output, (MachineNotice) message);
	}

	public boolean isInitialized(MachineNotice message) {
		// Nothing is required, so a notice with no fields set still passes.
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((MachineNotice) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<MachineNotice> c() {
		return INSTANCE;
	}

	public MachineNotice newInstance() {
		return new MachineNotice();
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
	 * The setters return this so calls can chain, for example new
	 * MachineNotice().setTitle(t).setCode(1).setMessage(m). Passing null clears a field so that
	 * writeTo omits it.
	 */
	public MachineNotice setCode(Integer code) {
		this.code = code;
		return this;
	}

	public MachineNotice setTitle(String title) {
		this.title = title;
		return this;
	}

	public MachineNotice setMessage(String message) {
		this.message = message;
		return this;
	}

}
