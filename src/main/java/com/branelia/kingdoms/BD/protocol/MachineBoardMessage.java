/*
 * Holds one optional AllianceInfo, the board, and moves it to and from a field-numbered stream as
 * field 10. The class is its own schema: the shared INSTANCE decodes into and encodes from
 * whichever MachineBoardMessage is passed to mergeFrom or writeTo. The Object-typed a overloads
 * cast and forward to those typed methods. Java serialization takes the same path, because
 * readExternal and writeExternal give this object to protostuff's GraphIOUtil as both message and
 * schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class MachineBoardMessage implements
		com.b.a.o<MachineBoardMessage>, com.b.a.v, Externalizable {
	static final MachineBoardMessage INSTANCE = new MachineBoardMessage();

	public static com.b.a.v<MachineBoardMessage> getSchema() {
		return INSTANCE;
	}

	private AllianceInfo board;

	public MachineBoardMessage() {
	}

	@Override
	public String a() {
		return MachineBoardMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, MachineBoardMessage message)
			throws IOException {
		// Loops on the field number from input.a(this) until it is 0. Any number other than 10
		// goes to input.a(number, this) and is not assigned to a field.
		for (int number = input.a(this);; number = input.a(this))
			switch (number) {
			case 0:
				return;
			case 10:
				// The current board is passed in, and whatever input.a returns becomes the board.
				message.board = input.a(message.board,
						AllianceInfo.getDefaultInstance());
				break;
			default:
				input.a(number, this);
			}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (MachineBoardMessage) message);
	}

	public void writeTo(com.b.a.p output, MachineBoardMessage message)
			throws IOException {
		if (message.board != null)
			output.a(10, message.board, AllianceInfo.getDefaultInstance(), false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeTo(output, (MachineBoardMessage) message);
	}

	public boolean isInitialized(MachineBoardMessage message) {
		// No field is required, so every message counts as initialized, even an empty one.
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((MachineBoardMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	public AllianceInfo getBoard() {
		// An absent board yields a new AllianceInfo that is not stored, so changes made to it are
		// not kept on this message.
		return this.board == null ? new AllianceInfo() : this.board;
	}

	public MachineBoardMessage newInstance() {
		return new MachineBoardMessage();
	}

	@Override
	public com.b.a.v<MachineBoardMessage> c() {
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
