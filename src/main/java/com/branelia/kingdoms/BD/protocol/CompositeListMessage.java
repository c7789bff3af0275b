/*
 * Holds an id, a count and two lists of nested campaign objects, and reads and writes them as
 * numbered fields: id under 10, count under 20, each CampaignRequest under 30 and each
 * CampaignMessage under 40. mergeFrom switches on the number from input.a(this) until it gets 0,
 * and writeTo emits only non-null fields and non-null list entries, in ascending number order. The
 * class is its own schema: the a, b and c overrides cast and forward to the typed methods, and
 * readExternal/writeExternal pass this to GraphIOUtil as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class CompositeListMessage implements o<CompositeListMessage>, v,
		Externalizable {
	/**
	 * Shared instance returned by c(); b() and newInstance() hand out fresh instances instead.
	 */
	static final CompositeListMessage defaultInstance = new CompositeListMessage();

	private Integer id;
	private Integer count;
	/**
	 * Both lists may stay null. The setters keep the caller's list object itself, so mergeFrom
	 * appends to that same list and later outside changes show up in the message.
	 */
	private List<CampaignRequest> firstItems;
	private List<CampaignMessage> secondItems;

	public CompositeListMessage setId(Integer id) {
		this.id = id;
		return this;
	}

	public CompositeListMessage setCount(Integer count) {
		this.count = count;
		return this;
	}

	public CompositeListMessage setFirstItems(List<CampaignRequest> firstItems) {
		this.firstItems = firstItems;
		return this;
	}

	public CompositeListMessage setSecondItems(
			List<CampaignMessage> secondItems) {
		this.secondItems = secondItems;
		return this;
	}

	@Override
	public String a() {
		return CompositeListMessage.class.getName();
	}

	/** Merge from */
	public void mergeFrom(l input, CompositeListMessage message)
			throws IOException {
		// Loops until the number is 0. A repeated 10 or 20 overwrites the earlier value, while a
		// repeated 30 or 40 appends another element.
		for (int first = input.a(this);;) {
			switch (first) {
			case 0:
				return;
			case 10:
				message.id = input.i();
				break;
			case 20:
				message.count = input.i();
				break;
			case 30:
				if (message.firstItems == null) {
					message.firstItems = new ArrayList<CampaignRequest>();
				}
				// Each entry starts from null with CampaignRequest.serializer(), so every
				// key 30 adds a new element and is never merged into an earlier one.
				message.firstItems.add(input.a(null,
						CampaignRequest.serializer()));
				break;
			case 40:
				if (message.secondItems == null) {
					message.secondItems = new ArrayList<CampaignMessage>();
				}
				message.secondItems.add(input.a(null,
						CampaignMessage.serializer()));
				break;
			// Numbers with no case go to input.a(first, this) instead of ending the loop.
			default:
				input.a(first, this);
				break;
			}
			first = input.a(this);
		}
	}

	@Override
	public void a(l input, Object m) throws IOException {
		mergeFrom(input, (CompositeListMessage) m);
	}

	/** Write to */
	public void writeTo(p output, CompositeListMessage message)
			throws IOException {
		if (message.id != null)
			output.c(10, message.id, false);
		if (message.count != null)
			output.c(20, message.count, false);
		// Null entries are skipped. A list [r1, null, r2] is written as two key-30 entries and
		// reads back as a two-element list.
		if (message.firstItems != null) {
			for (CampaignRequest firstItems : message.firstItems) {
				if (firstItems != null)
					output.a(30, firstItems, CampaignRequest.serializer(),
							true);
			}
		}
		if (message.secondItems != null) {
			for (CampaignMessage secondItems : message.secondItems) {
				if (secondItems != null)
					output.a(40, secondItems, CampaignMessage.serializer(),
							true);
			}
		}
	}

	@Override
	public void a(p output, Object m) throws IOException {
		writeTo(output, (CompositeListMessage) m);
	}

	public boolean isInitialized(CompositeListMessage m) {
		return true;
	}

	@Override
	public boolean a(Object m) {
		return isInitialized((CompositeListMessage) m);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<CompositeListMessage> c() {
		return defaultInstance;
	}

	public CompositeListMessage newInstance() {
		return new CompositeListMessage();
	}

	/**
	 * Externalizable support through the message's own schema
	 */
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	/**
	 * Externalizable support through the message's own schema
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}
