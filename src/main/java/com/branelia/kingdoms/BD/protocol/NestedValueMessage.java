/*
 * Holds an integer id under number 10 and a nested ConfigBundle under 20, whose encoding is left
 * to ConfigBundle.getSchema(). On read, the nested value already held is handed to input.a and
 * replaced by its result. The getters hide null by returning 0 or a new ConfigBundle. c() reaches
 * the shared instance through the static getDefaultInstance().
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

public final class NestedValueMessage implements o<NestedValueMessage>, v,
		Externalizable {
	static final NestedValueMessage defaultInstance = new NestedValueMessage();

	public static v<NestedValueMessage> getDefaultInstance() {
		return defaultInstance;
	}

	private Integer id;
	private ConfigBundle nested;

	@Override
	public String a() {
		return NestedValueMessage.class.getName();
	}

	/** Merge from */
	public void mergeFrom(l input, NestedValueMessage message)
			throws IOException {
		for (int first = input.a(this);;) {
			switch (first) {
			case 0:
				return;
			case 10:
				message.id = input.i();
				break;
			case 20:
				// Hands the ConfigBundle already held, possibly null, to input.a together with its
				// schema and stores what comes back. The list entries in CompositeListMessage
				// instead always start from null.
				message.nested = input.a(message.nested,
						ConfigBundle.getSchema());
				break;
			default:
				input.a(first, this);
				break;
			}
			first = input.a(this);
		}
	}

	@Override
	public void a(l input, Object m) throws IOException {
		mergeFrom(input, (NestedValueMessage) m);
	}

	/** Write to */
	public void writeTo(p output, NestedValueMessage message)
			throws IOException {
		if (message.id != null)
			output.c(10, message.id, false);
		// The last argument is false here, as for the other single fields in these classes.
		if (message.nested != null)
			output.a(20, message.nested, ConfigBundle.getSchema(), false);

	}

	@Override
	public void a(p output, Object m) throws IOException {
		writeTo(output, (NestedValueMessage) m);
	}

	public boolean isInitialized(NestedValueMessage m) {
		return true;
	}

	@Override
	public boolean a(Object m) {
		return isInitialized((NestedValueMessage) m);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<NestedValueMessage> c() {
		return NestedValueMessage.getDefaultInstance();
	}

	public NestedValueMessage newInstance() {
		return new NestedValueMessage();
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

	/**
	 * Maps an unset id to 0.
	 */
	public Integer getId() {
		return id == null ? 0 : id;
	}

	/**
	 * While nested is null, each call returns a new ConfigBundle and does not store it. Changes
	 * made to the returned object are lost, and two calls give different objects until a value is
	 * merged in.
	 */
	public ConfigBundle getNested() {
		return nested == null ? new ConfigBundle() : nested;
	}

}
