/*
 * Carries a UserRankType kind, an amount and a level under numbers 10, 20 and 30. The kind is
 * written as its code and rebuilt with UserRankType.fromCode, while amount and level are plain
 * integers. writeTo emits only non-null fields in number order, and mergeFrom assigns each one it
 * meets until input.a(this) yields 0. Setters return this, so a message can be built in one chain,
 * e.g. new TypedLevelMessage().setKind(k).setAmount(5).setLevel(2).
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

public final class TypedLevelMessage implements o<TypedLevelMessage>, v,
		Externalizable {
	static final TypedLevelMessage defaultInstance = new TypedLevelMessage();

	/**
	 * Only the enum's code is written, so writeTo and UserRankType.fromCode must agree on every
	 * code.
	 */
	private UserRankType kind;
	private Integer amount;
	private Integer level;

	public TypedLevelMessage setAmount(Integer amount) {
		this.amount = amount;
		return this;
	}

	public TypedLevelMessage setKind(UserRankType kind) {
		this.kind = kind;
		return this;
	}

	public TypedLevelMessage setLevel(Integer level) {
		this.level = level;
		return this;
	}

	@Override
	public String a() {
		return TypedLevelMessage.class.getName();
	}

	/** Merge from */
	public void mergeFrom(l input, TypedLevelMessage message)
			throws IOException {
		// Nothing here clears fields before merging, so a field missing from the stream keeps the
		// value the target already had.
		for (int first = input.a(this);;) {
			switch (first) {
			case 0:
				return;
			case 10:
				message.kind = UserRankType.fromCode(input.j());
				break;
			case 20:
				message.amount = input.i();
				break;
			case 30:
				message.level = input.i();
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
		mergeFrom(input, (TypedLevelMessage) m);
	}

	/** Write to */
	public void writeTo(p output, TypedLevelMessage message)
			throws IOException {
		// The fields are written in number order (10, 20, 30), not in setter order.
		if (message.kind != null)
			output.a(10, message.kind.code, false);
		if (message.amount != null)
			output.c(20, message.amount, false);
		if (message.level != null)
			output.c(30, message.level, false);

	}

	@Override
	public void a(p output, Object m) throws IOException {
		writeTo(output, (TypedLevelMessage) m);
	}

	public boolean isInitialized(TypedLevelMessage m) {
		return true;
	}

	@Override
	public boolean a(Object m) {
		return isInitialized((TypedLevelMessage) m);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<TypedLevelMessage> c() {
		return defaultInstance;
	}

	public TypedLevelMessage newInstance() {
		return new TypedLevelMessage();
	}

	/**
	 * Externalizable support through the message's own schema
	 */
	public void readExternal(ObjectInput in) throws IOException {
		// mergeDelimitedFrom fills this same instance rather than building a new one.
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	/**
	 * Externalizable support through the message's own schema
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}

}
