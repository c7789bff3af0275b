/*
 * Holds id, name, level, count and a nested PlayerStats under tags 10, 20, 40, 50 and 60, using
 * the shared INSTANCE as its schema. writeTo skips null fields, and mergeFrom overwrites a field
 * each time its tag appears, so only fields that were set survive a round trip. The getters
 * substitute 0, "" or a new PlayerStats for null, which hides whether a field was ever received.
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

public final class CompositeMessage2 implements o<CompositeMessage2>, v,
		Externalizable {
	static final CompositeMessage2 INSTANCE = new CompositeMessage2();
	private Integer id;
	private String name;
	private Integer level;
	private Integer count;
	private PlayerStats info;

	public static v<CompositeMessage2> schema() {
		return INSTANCE;
	}

	@Override
	public String a() {
		return CompositeMessage2.class.getName();
	}

	public void mergeFrom(l input, CompositeMessage2 message) throws IOException {
		int tag = input.a(this);
		while (true) {
			switch (tag) {
			case 0:
				return;
			case 10:
				message.id = input.i();
				break;
			case 20:
				message.name = input.k();
				break;
			case 40:
				message.level = input.i();
				break;
			case 50:
				message.count = input.i();
				break;
			case 60:
				// The existing info, which may be null, is passed with the serializer, and the
				// returned object replaces it.
				message.info = input
						.a(message.info, PlayerStats.serializer());
				break;
			default:
				input.a(tag, this);
			}
			tag = input.a(this);
		}
	}

	@Override
	public void a(l input, Object message) throws IOException {
		mergeFrom(input, (CompositeMessage2) message);
	}

	public void writeTo(p output, CompositeMessage2 message) throws IOException {
		// Tags written here must match the cases in mergeFrom. Changing a number on only one side
		// makes that field unreadable.
		if (message.id != null) {
			output.c(10, message.id, false);
		}
		if (message.name != null) {
			output.a(20, message.name, false);
		}
		if (message.level != null) {
			output.c(40, message.level, false);
		}
		if (message.count != null) {
			output.c(50, message.count, false);
		}
		if (message.info != null) {
			output.a(60, message.info, PlayerStats.serializer(), false);
		}
	}

	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (CompositeMessage2) message);
	}

	public boolean isValid(CompositeMessage2 message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isValid((CompositeMessage2) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<CompositeMessage2> c() {
		return INSTANCE;
	}

	public Integer getId() {
		// Maps null to 0, so an id that was never sent looks the same as an explicit 0.
		return id == null?0:id;
	}
	
	public String getName() {
		return name == null?"":name;
	}
	
	public Integer getCount() {
		return count == null?0:count;
	}
	
	public PlayerStats getInfo() {
		// When info is null, a fresh PlayerStats is returned but not stored, so changes made to it
		// are not kept in this message.
		return info == null?new PlayerStats():info;
	}

	public CompositeMessage2 newInstance() {
		return new CompositeMessage2();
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
