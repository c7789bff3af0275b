/*
 * Combines an optional header and vector with two repeated fields: integer ids under 30 and
 * HonorPair units under 40. readFrom appends to a list every time its number appears, creating the
 * list on first use. writeTo emits one entry per non-null element, in list order. Single fields
 * are written before the lists, in ascending number order, but reading accepts them in any order.
 */
package com.branelia.kingdoms.BD.protocol;

public final class SquadInfo implements com.b.a.o<SquadInfo>,
		com.b.a.v, java.io.Externalizable {
	static final SquadInfo DEFAULT = new SquadInfo();

	@Override
	public String a() {
		return SquadInfo.class.getName();
	}

	public void readFrom(final com.b.a.l in, final SquadInfo message)
			throws java.io.IOException {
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
				if (message.ids == null)
					message.ids = new java.util.ArrayList<Integer>();
				// Each occurrence of field 30 appends one integer, so ids 3, 3, 7 in the stream
				// give a three-element list with the duplicate kept.
				message.ids.add(in.i());
				break;
			case 40:
				if (message.units == null)
					message.units = new java.util.ArrayList<HonorPair>();
				// Units are built from null each time, so every field 40 becomes a new element
				// instead of updating a previous one.
				message.units.add(in.a(null,
						HonorPair.getSchema()));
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
		readFrom(in, (SquadInfo) message);
	}

	public void writeTo(final com.b.a.p out, final SquadInfo message)
			throws java.io.IOException {
		if (message.header != null)
			out.a(10, message.header,
					ConfigBundle.getSchema(), false);

		if (message.vector != null)
			out.a(20, message.vector,
					MachineBoardMessage.getSchema(), false);

		// A null list writes nothing, and null elements are dropped: ids [5, null, 9] writes two
		// field-30 entries and reads back as [5, 9].
		if (message.ids != null) {
			for (Integer ids : message.ids) {
				if (ids != null) {
					out.c(30, ids, true);
				}
			}
		}

		if (message.units != null) {
			for (HonorPair units : message.units) {
				if (units != null) {
					// The last argument is true for list elements and false for single fields
					// throughout these classes.
					out.a(40, units,
							HonorPair.getSchema(), true);
				}
			}
		}
	}

	@Override
	public void a(final com.b.a.p out, final Object message)
			throws java.io.IOException {
		writeTo(out, (SquadInfo) message);
	}

	private ConfigBundle header;
	private MachineBoardMessage vector;
	private java.util.List<Integer> ids;
	private java.util.List<HonorPair> units;

	public boolean canEqual(final SquadInfo message) {
		return true;
	}

	@Override
	public boolean a(final Object message) {
		return canEqual((SquadInfo) message);
	}

	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<SquadInfo> c() {
		return DEFAULT;
	}

	public ConfigBundle getHeader() {
		return header == null ? new ConfigBundle() : header;
	}

	public MachineBoardMessage getVector() {
		return vector == null ? new MachineBoardMessage()
				: vector;
	}

	public java.util.List<Integer> getIds() {
		// An unset list returns a fresh ArrayList that is not stored, so additions to it are lost.
		// A list filled by readFrom is returned itself, and edits to it are written out.
		return ids == null ? new java.util.ArrayList<Integer>()
				: ids;
	}

	public java.util.List<HonorPair> getUnits() {
		return units == null ? new java.util.ArrayList<HonorPair>()
				: units;
	}

	public SquadInfo newInstance() {
		return new SquadInfo();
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
