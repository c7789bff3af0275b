/*
 * Holds one optional nested ResourceInfo3 and converts it to and from a field-numbered stream,
 * with the class acting as its own schema. readFrom and writeTo agree on field number 10. Java
 * serialization hands the object to protostuff's delimited graph helpers as both the message and
 * the schema.
 */
package com.branelia.kingdoms.BD.protocol;

public final class CastleInfo implements com.b.a.o<CastleInfo>,
		com.b.a.v, java.io.Externalizable {
	static final CastleInfo DEFAULT = new CastleInfo();

	@Override
	public String a() {
		return CastleInfo.class.getName();
	}

	public void readFrom(final com.b.a.l in,
			final CastleInfo message) throws java.io.IOException {
		// The loop runs until a zero number arrives. Field 10 replaces building with a value built
		// from the current one, and any other number is passed back with this schema while the
		// loop continues.
		for (int number = in.a(this);; number = in
				.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.building = in.a(message.building,
						ResourceInfo3.serializer());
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
		readFrom(in, (CastleInfo) message);
	}

	public void writeTo(final com.b.a.p out,
			final CastleInfo message) throws java.io.IOException {
		// A null building makes this method write nothing, so a fresh CastleInfo produces an empty
		// record.
		if (message.building != null)
			out.a(10, message.building,
					ResourceInfo3.serializer(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object message)
			throws java.io.IOException {
		writeTo(out, (CastleInfo) message);
	}

	private ResourceInfo3 building;

	public boolean canEqual(final CastleInfo message) {
		return true;
	}

	@Override
	public boolean a(final Object message) {
		return canEqual((CastleInfo) message);
	}

	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<CastleInfo> c() {
		return DEFAULT;
	}

	public ResourceInfo3 getBuilding() {
		// An unset building yields a new ResourceInfo3 that is never stored, so edits to it are
		// lost; only readFrom assigns the field in this class.
		return building == null ? new ResourceInfo3() : building;
	}

	public CastleInfo newInstance() {
		return new CastleInfo();
	}

	@Override
	public void readExternal(java.io.ObjectInput in)
			throws java.io.IOException {
		// Only fields present in the stream are assigned by readFrom, so fields already set on
		// this object and absent from the input keep their values.
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(java.io.ObjectOutput out)
			throws java.io.IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}
