/*
 * Holds a list of CityMessage entries under field 10 and one PositionHolder under 20, and
 * serializes itself with the shared DEFAULT_INSTANCE as schema. Reading appends each field 10
 * entry and passes the current state into input.a for field 20. Writing emits the non-null items
 * in order and then the state if it is set.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * A repeated CityMessage list under 10.
 */
public final class RewardList implements o<RewardList>, v<RewardList>, Externalizable {

	static final RewardList DEFAULT_INSTANCE = new RewardList();

	private List<CityMessage> items;
	// The season state (map snapshot and flags) under 20.
	private PositionHolder state;

	public static v<RewardList> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public List<CityMessage> getItems() {
		// An unset list yields a new empty list that is not kept, so additions to it are lost.
		return items == null ? new ArrayList<CityMessage>() : items;
	}

	/**
	 * getState returns a fresh PositionHolder when unset, so this is the only way to tell a
	 * missing state from an empty one.
	 */
	public boolean hasState() {
		return state != null;
	}

	public PositionHolder getState() {
		return state == null ? new PositionHolder() : state;
	}

	@Override
	public v<RewardList> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return RewardList.class.getName();
	}

	@Override
	public boolean a(RewardList message) {
		return true;
	}

	@Override
	public RewardList b() {
		return new RewardList();
	}

	@Override
	public void a(l input, RewardList message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				if (message.items == null)
					message.items = new ArrayList<CityMessage>();
				message.items.add(input.a(null, CityMessage.getSchema()));
				break;
			case 20:
				// The existing state is handed in and the result replaces it, so when field 20
				// appears twice the later read decides the field.
				message.state = input.a(message.state, PositionHolder.getSerializer());
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, RewardList message) throws IOException {
		if (message.items != null) {
			for (CityMessage item : message.items) {
				if (item != null)
					output.a(10, item, CityMessage.getSchema(), true);
			}
		}
		if (message.state != null)
			output.a(20, message.state, PositionHolder.getSerializer(), false);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}
