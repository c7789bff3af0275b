/*
 * A message with four optional sub-messages, header, vector, unit and position, each read and
 * written under its own number from 10 to 40 with the schema of its type. The class is its own
 * schema: readFrom and writeTo do the work, and the a(...) overrides cast and delegate to them.
 * Java serialization uses GraphIOUtil with this instance in both roles.
 */
package com.branelia.kingdoms.BD.protocol;

public final class ArmyInfo implements com.b.a.o<ArmyInfo>,
		com.b.a.v, java.io.Externalizable {
	static final ArmyInfo DEFAULT = new ArmyInfo();

	@Override
	public String a() {
		return ArmyInfo.class.getName();
	}

	public void readFrom(final com.b.a.l in, final ArmyInfo message)
			throws java.io.IOException {
		for (int number = in.a(this);; number = in
				.a(this)) {
			switch (number) {
			case 0:
				return;
			// The current value is handed to in.a together with the schema. In each of these four
			// cases, a repeated number passes the earlier object for that field rather than null.
			case 10:
				message.header = in.a(message.header,
						ConfigBundle.getSchema());
				break;
			case 20:
				message.vector = in.a(message.vector,
						MachineBoardMessage.getSchema());
				break;
			case 30:
				message.unit = in.a(message.unit,
						HonorPair.getSchema());
				break;
			case 40:
				message.position = in.a(
						message.position,
						ProfileMessage.getSchema());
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
		readFrom(in, (ArmyInfo) message);
	}

	public void writeTo(final com.b.a.p out, final ArmyInfo message)
			throws java.io.IOException {
		// Each sub-message is written once, and only when it is set, with false as the last
		// argument.
		if (message.header != null)
			out.a(10, message.header,
					ConfigBundle.getSchema(), false);

		if (message.vector != null)
			out.a(20, message.vector,
					MachineBoardMessage.getSchema(), false);

		if (message.unit != null)
			out.a(30, message.unit,
					HonorPair.getSchema(), false);

		if (message.position != null)
			out.a(40, message.position,
					ProfileMessage.getSchema(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object message)
			throws java.io.IOException {
		writeTo(out, (ArmyInfo) message);
	}

	private ConfigBundle header;
	private MachineBoardMessage vector;
	private HonorPair unit;
	private ProfileMessage position;

	public boolean canEqual(final ArmyInfo message) {
		return true;
	}

	@Override
	public boolean a(final Object message) {
		return canEqual((ArmyInfo) message);
	}

	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<ArmyInfo> c() {
		return DEFAULT;
	}

	/**
	 * The getters return a new empty object for an unset field and do not store it. They never
	 * return null, but changes to that object do not reach this message.
	 */
	public ConfigBundle getHeader() {
		return header == null ? new ConfigBundle() : header;
	}

	public MachineBoardMessage getVector() {
		return vector == null ? new MachineBoardMessage()
				: vector;
	}

	public HonorPair getUnit() {
		return unit == null ? new HonorPair() : unit;
	}

	public ProfileMessage getPosition() {
		return position == null ? new ProfileMessage()
				: position;
	}

	public ArmyInfo newInstance() {
		return new ArmyInfo();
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
