/*
 * Bundles five optional nested records under field numbers 10 to 50, each paired with its own
 * type's schema for reading and writing. position and target share the ProfileMessage type but
 * stay separate by number, so swapping 20 and 50 on one side would exchange them. Reading accepts
 * fields in any order and leaves unmentioned ones as they were. Writing emits the present fields
 * in ascending number order.
 */
package com.branelia.kingdoms.BD.protocol;

public final class MapSnapshot implements
		com.b.a.o<MapSnapshot>, com.b.a.v,
		java.io.Externalizable {
	static final MapSnapshot DEFAULT = new MapSnapshot();

	@Override
	public String a() {
		return MapSnapshot.class.getName();
	}

	public void readFrom(final com.b.a.l in,
			final MapSnapshot message) throws java.io.IOException {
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
				// The same ProfileMessage schema also serves field 50, so only the case number
				// decides whether a value lands in position or target.
				message.position = in.a(
						message.position,
						ProfileMessage.getSchema());
				break;
			case 30:
				message.unit = in.a(message.unit,
						HonorPair.getSchema());
				break;
			case 40:
				message.vector = in.a(message.vector,
						MachineBoardMessage.getSchema());
				break;
			case 50:
				message.target = in.a(message.target,
						ProfileMessage.getSchema());
				break;
			default:
				// Numbers not listed, for example 60, are passed back with this schema, and the
				// loop continues to the next number.
				in.a(number, this);
				break;

			}
		}
	}

	@Override
	public void a(final com.b.a.l in,
			final Object message) throws java.io.IOException {
		readFrom(in, (MapSnapshot) message);
	}

	public void writeTo(final com.b.a.p out,
			final MapSnapshot message) throws java.io.IOException {
		// Each field is written only when set, so a snapshot with just unit set writes a single
		// field, 30.
		if (message.header != null)
			out.a(10, message.header,
					ConfigBundle.getSchema(), false);

		if (message.position != null)
			out.a(20, message.position,
					ProfileMessage.getSchema(), false);

		if (message.unit != null)
			out.a(30, message.unit,
					HonorPair.getSchema(), false);

		if (message.vector != null)
			out.a(40, message.vector,
					MachineBoardMessage.getSchema(), false);

		if (message.target != null)
			out.a(50, message.target,
					ProfileMessage.getSchema(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object message)
			throws java.io.IOException {
		writeTo(out, (MapSnapshot) message);
	}

	private ConfigBundle header;
	private ProfileMessage position;
	private HonorPair unit;
	private MachineBoardMessage vector;
	private ProfileMessage target;

	public boolean canEqual(final MapSnapshot message) {
		return true;
	}

	@Override
	public boolean a(final Object message) {
		return canEqual((MapSnapshot) message);
	}

	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<MapSnapshot> c() {
		return DEFAULT;
	}

	public ConfigBundle getHeader() {
		// Each getter returns a new, unattached object when its field is null, so a caller cannot
		// fill an unset field through it.
		return header == null ? new ConfigBundle() : header;
	}

	public ProfileMessage getPosition() {
		return position == null ? new ProfileMessage()
				: position;
	}

	public HonorPair getUnit() {
		return unit == null ? new HonorPair() : unit;
	}

	public MachineBoardMessage getVector() {
		return vector == null ? new MachineBoardMessage()
				: vector;
	}

	public ProfileMessage getTarget() {
		return target == null ? new ProfileMessage()
				: target;
	}

	public MapSnapshot newInstance() {
		return new MapSnapshot();
	}

	@Override
	public void readExternal(java.io.ObjectInput in)
			throws java.io.IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(java.io.ObjectOutput out)
			throws java.io.IOException {
		// Writing and reading here use the same schema object, this, so the field numbers above
		// also govern Java serialization.
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}
