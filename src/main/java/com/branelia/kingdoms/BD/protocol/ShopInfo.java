/*
 * Keeps a single optional ConfigBundle header under field 10 and reads and writes it with the
 * ConfigBundle schema. MapSnapshot and SquadInfo each carry the same header type and number inside
 * their own messages.
 */
package com.branelia.kingdoms.BD.protocol;

public final class ShopInfo implements com.b.a.o<ShopInfo>,
		com.b.a.v, java.io.Externalizable {
	static final ShopInfo DEFAULT = new ShopInfo();

	@Override
	public String a() {
		return ShopInfo.class.getName();
	}

	public void readFrom(final com.b.a.l in, final ShopInfo message)
			throws java.io.IOException {
		for (int number = in.a(this);; number = in
				.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// The existing header is passed along with the schema, and the result replaces it;
				// a stream without field 10 leaves header null.
				message.header = in.a(message.header,
						ConfigBundle.getSchema());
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
		readFrom(in, (ShopInfo) message);
	}

	public void writeTo(final com.b.a.p out, final ShopInfo message)
			throws java.io.IOException {
		// Writing skips a null header, so the fresh default from getHeader is never sent.
		if (message.header != null)
			out.a(10, message.header,
					ConfigBundle.getSchema(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object message)
			throws java.io.IOException {
		writeTo(out, (ShopInfo) message);
	}

	private ConfigBundle header;

	public boolean canEqual(final ShopInfo message) {
		return true;
	}

	@Override
	public boolean a(final Object message) {
		return canEqual((ShopInfo) message);
	}

	@Override
	public java.lang.Object b() {
		// Returns a new empty ShopInfo rather than DEFAULT, so each caller gets its own instance
		// to fill.
		return newInstance();
	}

	@Override
	public com.b.a.v<ShopInfo> c() {
		return DEFAULT;
	}

	public ConfigBundle getHeader() {
		return header == null ? new ConfigBundle() : header;
	}

	public ShopInfo newInstance() {
		return new ShopInfo();
	}

	@Override
	public void readExternal(java.io.ObjectInput in)
			throws java.io.IOException {
		// The object serves as both target and schema, so readFrom above decides which fields are
		// filled.
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(java.io.ObjectOutput out)
			throws java.io.IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}
