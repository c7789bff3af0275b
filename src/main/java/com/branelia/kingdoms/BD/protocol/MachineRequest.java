/*
 * Carries a request as a payload (field 10), an integer code (field 20) and a message string
 * (field 30). Like MachineNotice, it has only fluent setters and is encoded and decoded by the
 * shared INSTANCE acting on the message passed in. Fields left null are skipped when writing and
 * stay null after reading unless their number appears.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class MachineRequest implements com.b.a.o<MachineRequest>,
		com.b.a.v, Externalizable {
	static final MachineRequest INSTANCE = new MachineRequest();

	private com.b.a.b payload;

	private Integer code;

	private String message;

	@Override
	public String a() {
		return MachineRequest.class.getName();
	}

	public void mergeFrom(com.b.a.l input, MachineRequest message)
			throws IOException {
		// The loop ends when input.a(this) yields 0. Numbers other than 10, 20 and 30 go to
		// input.a(number, this) without touching the request.
		for (int number = input.a(this);; number = input.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				// The payload is read with input.l(), and a later field 10 replaces it.
				message.payload = input.l();
				break;
			case 20:
				message.code = Integer.valueOf(input.i());
				break;
			case 30:
				// Here message is the request being filled, and message.message is its String
				// field.
				message.message = input.k();
				break;
			default:
				input.a(number, this);
			}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (MachineRequest) message);
	}

	public void writeTo(com.b.a.p output, MachineRequest message)
			throws IOException {
		// Each field is written only when non-null, in the order 10, 20, 30.
		if (message.payload != null) {
			output.a(10, message.payload, false);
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
		writeTo(output, (MachineRequest) message);
	}

	public boolean isInitialized(MachineRequest message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((MachineRequest) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<MachineRequest> c() {
		return INSTANCE;
	}

	public MachineRequest newInstance() {
		return new MachineRequest();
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
	 * The setters return this for chaining. A null argument removes that field from the next
	 * writeTo.
	 */
	public MachineRequest setPayload(com.b.a.b payload) {
		this.payload = payload;
		return this;
	}

	public MachineRequest setCode(Integer code) {
		this.code = code;
		return this;
	}

	public MachineRequest setMessage(String message) {
		this.message = message;
		return this;
	}

}
