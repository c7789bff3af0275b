/*
 * Holds a ConfigBundle header and a MachineBoardMessage vector under numbers 10 and 20, and acts
 * as its own reader and writer through the shared DEFAULT returned by getSchema() and c().
 * readFrom and writeTo do the work, and the a(...) overloads cast and delegate. Java serialization
 * goes through GraphIOUtil with this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

public final class ChatInfo implements com.b.a.o<ChatInfo>,
		com.b.a.v, java.io.Externalizable {
	static final ChatInfo DEFAULT = new ChatInfo();

	@Override
	public String a() {
		return ChatInfo.class.getName();
	}

	public void readFrom(final com.b.a.l in, final ChatInfo message)
			throws java.io.IOException {
		// Loops until in.a returns 0. A nested part that appears again is given its current value
		// and replaced by the result.
		for (int number = in.a(this);; number = in
				.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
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
		readFrom(in, (ChatInfo) message);
	}

	public void writeTo(final com.b.a.p out, final ChatInfo message)
			throws java.io.IOException {
		// Only non-null parts are written, so an empty ChatInfo writes nothing.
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
		writeTo(out, (ChatInfo) message);
	}

	private ConfigBundle header;
	private MachineBoardMessage vector;

	/**
	 * Always true, and a(Object) passes that result on.
	 */
	public boolean canEqual(final ChatInfo message) {
		return true;
	}

	@Override
	public boolean a(final Object message) {
		return canEqual((ChatInfo) message);
	}

	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	public static com.b.a.v<ChatInfo> getSchema() {
		return DEFAULT;
	}

	@Override
	public com.b.a.v<ChatInfo> c() {
		return DEFAULT;
	}

	public ConfigBundle getHeader() {
		// A missing header or vector comes back as a new object that is not stored.
		return header == null ? new ConfigBundle() : header;
	}

	public MachineBoardMessage getVector() {
		return vector == null ? new MachineBoardMessage()
				: vector;
	}

	public ChatInfo newInstance() {
		return new ChatInfo();
	}

	@Override
	public void readExternal(java.io.ObjectInput in)
			throws java.io.IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(java.io.ObjectOutput out)
			throws java.io.IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}
