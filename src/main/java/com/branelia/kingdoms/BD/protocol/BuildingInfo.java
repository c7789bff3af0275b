/*
 * Bundles a ConfigBundle header, a MachineBoardMessage vector and a MachineListMessage reward
 * under numbers 10, 20 and 30, and acts as its own reader and writer through the shared DEFAULT
 * instance. readFrom and writeTo do the work while the a(...) overloads cast and delegate. Java
 * serialization goes through GraphIOUtil with this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

public final class BuildingInfo implements
		com.b.a.o<BuildingInfo>, com.b.a.v,
		java.io.Externalizable {
	static final BuildingInfo DEFAULT = new BuildingInfo();

	@Override
	public String a() {
		return BuildingInfo.class.getName();
	}

	public void readFrom(final com.b.a.l in,
			final BuildingInfo message) throws java.io.IOException {
		// Loops until in.a returns 0. Each nested field passes its current value in and keeps the
		// result, and numbers other than 10, 20 and 30 go to the default without ending the loop.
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
			case 30:
				message.reward = in.a(message.reward,
						MachineListMessage.getSchema());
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
		readFrom(in, (BuildingInfo) message);
	}

	public void writeTo(final com.b.a.p out,
			final BuildingInfo message) throws java.io.IOException {
		// Absent parts are skipped, so a BuildingInfo holding only a reward writes a single call
		// with number 30.
		if (message.header != null)
			out.a(10, message.header,
					ConfigBundle.getSchema(), false);

		if (message.vector != null)
			out.a(20, message.vector,
					MachineBoardMessage.getSchema(), false);

		if (message.reward != null)
			out.a(30, message.reward,
					MachineListMessage.getSchema(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object message)
			throws java.io.IOException {
		writeTo(out, (BuildingInfo) message);
	}

	private ConfigBundle header;
	private MachineBoardMessage vector;
	private MachineListMessage reward;

	/**
	 * Always returns true and is what a(Object) reports, so no BuildingInfo is rejected there.
	 */
	public boolean canEqual(final BuildingInfo message) {
		return true;
	}

	@Override
	public boolean a(final Object message) {
		return canEqual((BuildingInfo) message);
	}

	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<BuildingInfo> c() {
		return DEFAULT;
	}

	public ConfigBundle getHeader() {
		// The getters return a new, unstored object when the part is absent, so changes made to
		// that object are lost.
		return header == null ? new ConfigBundle() : header;
	}

	public MachineBoardMessage getVector() {
		return vector == null ? new MachineBoardMessage()
				: vector;
	}

	public MachineListMessage getReward() {
		return reward == null ? new MachineListMessage()
				: reward;
	}

	public BuildingInfo newInstance() {
		return new BuildingInfo();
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
