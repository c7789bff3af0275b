/*
 * Wraps a single optional nested PlayerSnapshot stored under tag 10, and supplies its own read and
 * write logic so it serves as both message and schema. Java serialization goes through
 * GraphIOUtil's delimited form.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class ItemContainer implements o<ItemContainer>, v,
		java.io.Externalizable {
	public static v<ItemContainer> getSerializer() {
		return instance;
	}

	static final ItemContainer instance = new ItemContainer();

	private PlayerSnapshot item;

	public String a() {
		return ItemContainer.class.getName();
	}

	public void readFrom(l input, ItemContainer message)
			throws java.io.IOException {
		for (int tag = input.a(this);; tag = input.a(this)) {
			switch (tag) {
			case 0:
				return;
			case 10:
				// The current item and PlayerSnapshot.getDefaultInstance() are passed in, and the
				// returned object replaces the field. A second tag 10 goes through the same call
				// again.
				message.item = input.a(message.item,
						PlayerSnapshot.getDefaultInstance());
				break;
			default:
				input.a(tag, this);
			}
		}
	}

	public void a(l input, Object message) throws java.io.IOException {
		readFrom(input, (ItemContainer)message);
	}

	public void writeTo(p output, ItemContainer message)
			throws java.io.IOException {
		// A null item writes nothing, so the container reads back with item still null.
		if (message.item != null)
			output.a(10, message.item, PlayerSnapshot
					.getDefaultInstance(), false);
	}

	public void a(p output, Object message)
			throws java.io.IOException {
		writeTo(output, (ItemContainer)message);
	}

	public boolean isInitialized(ItemContainer message) {
		return true;
	}

	public boolean a(Object message) {
		return isInitialized((ItemContainer)message);
	}

	public Object b() {
		return newInstance();
	}

	public v<ItemContainer> c() {
		return getSerializer();
	}

	/**
	 * When item is null this builds a new PlayerSnapshot on every call and does not store it, so
	 * changes made to the returned object never reach this container.
	 */
	public PlayerSnapshot getItem() {
		return this.item == null ? new PlayerSnapshot() : this.item;
	}

	public ItemContainer newInstance() {
		return new ItemContainer();
	}

	public void readExternal(java.io.ObjectInput input)
			throws java.io.IOException {
		GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	public void writeExternal(java.io.ObjectOutput output)
			throws java.io.IOException {
		GraphIOUtil.writeDelimitedTo(output, this, this);
	}
}
