/*
 * Carries an optional integer count and a list of IntTriple2 entries, encoded as field 10 and
 * repeated field 20. Reading appends one entry per occurrence of field 20, and writing emits each
 * non-null entry under that number in list order. defaultSchema and c both return the shared
 * DEFAULT instance.
 */
package com.branelia.kingdoms.BD.protocol;

public final class ItemList3 implements com.b.a.o<ItemList3>,
		com.b.a.v, java.io.Externalizable {
	static final ItemList3 DEFAULT = new ItemList3();

	public static com.b.a.v<ItemList3> defaultSchema() {
		return DEFAULT;
	}

	@Override
	public String a() {
		return ItemList3.class.getName();
	}

	public void readFrom(final com.b.a.l in, final ItemList3 message)
			throws java.io.IOException {
		for (int number = in.a(this);; number = in
				.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.count = in.i();
				break;
			case 20:
				// The list is created on the first entry, so a record with no field 20 keeps
				// entries null. Each further occurrence appends, and duplicates are kept.
				if (message.entries == null)
					message.entries = new java.util.ArrayList<IntTriple2>();
				// Each entry is built from null rather than from an existing element, so earlier
				// entries are never reused for later ones.
				message.entries.add(in.a(null,
						IntTriple2.getDefaultInstance()));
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
		readFrom(in, (ItemList3) message);
	}

	public void writeTo(final com.b.a.p out, final ItemList3 message)
			throws java.io.IOException {
		if (message.count != null)
			out.c(10, message.count, false);

		if (message.entries != null) {
			for (IntTriple2 entries : message.entries) {
				// Null elements are skipped: a list [a, null, b] writes two entries and reads back
				// as a two-element list.
				if (entries != null) {
					out.a(20, entries,
							IntTriple2.getDefaultInstance(), true);
				}
			}
		}
	}

	@Override
	public void a(final com.b.a.p out, final Object message)
			throws java.io.IOException {
		writeTo(out, (ItemList3) message);
	}

	private Integer count;
	private java.util.List<IntTriple2> entries;

	public boolean canEqual(final ItemList3 message) {
		return true;
	}

	@Override
	public boolean a(final Object message) {
		return canEqual((ItemList3) message);
	}

	@Override
	public java.lang.Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<ItemList3> c() {
		return DEFAULT;
	}

	public Integer getCount() {
		// An unset count and a count of 0 both come back as 0 here.
		return count == null ? 0 : count;
	}

	public java.util.List<IntTriple2> getEntries() {
		// When entries is null, the new list is not stored, so adding to it changes nothing.
		// Otherwise the live list is returned, and edits to it are written out.
		return entries == null ? new java.util.ArrayList<IntTriple2>()
				: entries;
	}

	public ItemList3 newInstance() {
		return new ItemList3();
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
