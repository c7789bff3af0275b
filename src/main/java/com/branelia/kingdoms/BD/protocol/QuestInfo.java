/*
 * Holds one optional ProfileInfo2 task serialized as field 10, and exposes the shared DEFAULT as
 * its schema through both getSchema and c. readFrom passes the current task in and stores what
 * comes back. writeTo emits task only when it is set.
 */
package com.branelia.kingdoms.BD.protocol;

public final class QuestInfo implements com.b.a.o<QuestInfo>,
		com.b.a.v, java.io.Externalizable {
	static final QuestInfo DEFAULT = new QuestInfo();

	@Override
	public String a() {
		return QuestInfo.class.getName();
	}

	public void readFrom(final com.b.a.l in, final QuestInfo message)
			throws java.io.IOException {
		for (int number = in.a(this);; number = in
				.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.task = in.a(message.task,
						ProfileInfo2.getSchema());
				break;
			default:
				// Other numbers are handed back with this schema; number 0 is the only exit from
				// the loop.
				in.a(number, this);
				break;

			}
		}
	}

	@Override
	public void a(final com.b.a.l in, final Object message)
			throws java.io.IOException {
		readFrom(in, (QuestInfo) message);
	}

	public void writeTo(final com.b.a.p out, final QuestInfo message)
			throws java.io.IOException {
		if (message.task != null)
			out.a(10, message.task,
					ProfileInfo2.getSchema(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object message)
			throws java.io.IOException {
		writeTo(out, (QuestInfo) message);
	}

	private ProfileInfo2 task;

	public boolean canEqual(final QuestInfo message) {
		return true;
	}

	@Override
	public boolean a(final Object message) {
		// canEqual returns true for any QuestInfo, so the result depends only on whether the cast
		// succeeds.
		return canEqual((QuestInfo) message);
	}

	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	/**
	 * Returns the same shared instance as c, so every caller of either method gets one object.
	 */
	public static com.b.a.v<QuestInfo> getSchema() {
		return DEFAULT;
	}

	@Override
	public com.b.a.v<QuestInfo> c() {
		return DEFAULT;
	}

	public ProfileInfo2 getTask() {
		// A missing task gives an empty ProfileInfo2 that is not stored, so it is never written by
		// writeTo.
		return task == null ? new ProfileInfo2() : task;
	}

	public QuestInfo newInstance() {
		return new QuestInfo();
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
