/*
 * Wraps an optional MListMessage hero part, serializes it as field 10, and offers create to build
 * one from a ProgressInfo. readFrom and writeTo mirror each other. The Externalizable methods
 * route through protostuff with the object acting as its own schema.
 */
package com.branelia.kingdoms.BD.protocol;

public final class HeroInfo implements com.b.a.o<HeroInfo>,
		com.b.a.v, java.io.Externalizable {
	static final HeroInfo DEFAULT = new HeroInfo();

	@Override
	public String a() {
		return HeroInfo.class.getName();
	}

	public void readFrom(final com.b.a.l in, final HeroInfo message)
			throws java.io.IOException {
		// Number 0 ends the read. Unknown numbers are handed back to the input along with this
		// schema, and the loop moves on to the next number.
		for (int number = in.a(this);; number = in
				.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.hero = in.a(message.hero,
						MListMessage.schema());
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
		readFrom(in, (HeroInfo) message);
	}

	public void writeTo(final com.b.a.p out, final HeroInfo message)
			throws java.io.IOException {
		if (message.hero != null)
			out.a(10, message.hero,
					MListMessage.schema(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object message)
			throws java.io.IOException {
		writeTo(out, (HeroInfo) message);
	}

	private MListMessage hero;

	public boolean canEqual(final HeroInfo message) {
		return true;
	}

	@Override
	public boolean a(final Object message) {
		// The cast throws ClassCastException for any other type, while canEqual itself returns
		// true for every HeroInfo argument, null included.
		return canEqual((HeroInfo) message);
	}

	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<HeroInfo> c() {
		return DEFAULT;
	}

	/**
	 * getHero returns a non-null value whether or not hero is set, so only this check shows
	 * whether field 10 was read or assigned.
	 */
	public boolean hasHero() {
		return hero != null;
	}

	public MListMessage getHero() {
		return hero == null ? new MListMessage() : hero;
	}

	/**
	 * A siege hero from its progress record: the record's detail list becomes the hero part.
	 */
	public static HeroInfo create(ProgressInfo progress) {
		HeroInfo info = new HeroInfo();
		// The returned detail is stored by reference. If getDetail returns null, hasHero reports
		// false and writeTo skips field 10.
		info.hero = progress.getDetail();
		return info;
	}

	public HeroInfo newInstance() {
		return new HeroInfo();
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
