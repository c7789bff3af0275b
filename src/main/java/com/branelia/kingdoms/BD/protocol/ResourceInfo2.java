/*
 * Reads and writes a message with two optional nested parts, header and vector. readFrom loops
 * over field numbers and hands each part to its own schema, while writeTo emits a part only when
 * it is set. The untyped a overloads cast and delegate to those two, and readExternal and
 * writeExternal route Java serialization through protostuff's GraphIOUtil, with this object as
 * both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

/**
 * Message with only header (field 10) and vector (field 20).
 */
public final class ResourceInfo2 implements
		com.b.a.o<ResourceInfo2>, com.b.a.v,
		java.io.Externalizable {

	@Override
	public String a() {
		return ResourceInfo2.class.getName();
	}

	/**
	 * One shared instance, built at class initialization and returned by every c() call.
	 */
	static final ResourceInfo2 DEFAULT = new ResourceInfo2();

	public void readFrom(final com.b.a.l in,
			final ResourceInfo2 message) throws java.io.IOException {
		// Reading stops only at field number 0. Other numbers are passed to in.a.
		for (int number = in.a(this);; number = in
				.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// The current header is passed in, and whatever comes back replaces it.
				message.header = in.a(message.header,
						ConfigBundle.getSchema());
				break;
			case 20:
				message.vector = in.a(message.vector,
						MachineBoardMessage.getSchema());
				break;
			default:
				in.a(number, this);
				break;

			}
		}
	}

	@Override
	public void a(final com.b.a.l in, final Object message)
			throws java.io.IOException {
		readFrom(in, (ResourceInfo2) message);
	}

	/**
	 * Field numbers 10 and 20 must match the cases in readFrom, or written parts are read back
	 * into the wrong field or not at all.
	 */
	public void writeTo(final com.b.a.p out,
			final ResourceInfo2 message) throws java.io.IOException {
		if (message.header != null)
			out.a(10, message.header,
					ConfigBundle.getSchema(), false);

		if (message.vector != null)
			out.a(20, message.vector,
					MachineBoardMessage.getSchema(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object message)
			throws java.io.IOException {
		writeTo(out, (ResourceInfo2) message);
	}

	private ConfigBundle header;
	private MachineBoardMessage vector;

	public boolean canEqual(final ResourceInfo2 message) {
		return true;
	}

	/**
	 * The cast throws ClassCastException for any other type. After the cast, canEqual always
	 * returns true.
	 */
	@Override
	public boolean a(final Object message) {
		return canEqual((ResourceInfo2) message);
	}

	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<ResourceInfo2> c() {
		return DEFAULT;
	}

	/**
	 * Never returns null. An unset field yields a new object that is not stored, so changes to it
	 * are lost.
	 */
	public ConfigBundle getHeader() {
		return header == null ? new ConfigBundle() : header;
	}

	public MachineBoardMessage getVector() {
		return vector == null ? new MachineBoardMessage()
				: vector;
	}

	public ResourceInfo2 newInstance() {
		return new ResourceInfo2();
	}

	@Override
	public void readExternal(java.io.ObjectInput in)
			throws java.io.IOException {
		// Fills this instance, which also acts as the schema, so writeExternal must write the same
		// delimited form.
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(java.io.ObjectOutput out)
			throws java.io.IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}
