/*
 * Stores an enum kind, three optional integers and a long timestamp as numbered fields 10, 15, 20,
 * 30 and 40. The kind travels as its code: writeTo sends kind.code through output.a, and mergeFrom
 * rebuilds it with GuildDataType.fromCode(input.j()), so codes and fromCode must stay in step.
 * Numbers 15, 20 and 40 use output.c and input.i(), 30 uses output.b and input.e(), and writeTo
 * emits the fields in ascending number order, skipping nulls. Chained setters build a message, and
 * the class is its own schema for Java serialization.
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

public final class RecordMessage2 implements o<RecordMessage2>, v,
		Externalizable {
	static final RecordMessage2 defaultInstance = new RecordMessage2();

	/**
	 * Only this enum's code field reaches the stream; nothing else about it is written.
	 */
	private GuildDataType kind;
	private Integer amount;
	private Integer level;
	private Long timestamp;
	private Integer extra;

	public RecordMessage2 setKind(GuildDataType kind) {
		this.kind = kind;
		return this;
	}

	public RecordMessage2 setAmount(Integer amount) {
		this.amount = amount;
		return this;
	}

	public RecordMessage2 setLevel(Integer level) {
		this.level = level;
		return this;
	}

	public RecordMessage2 setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	public RecordMessage2 setExtra(Integer extra) {
		this.extra = extra;
		return this;
	}

	@Override
	public String a() {
		return RecordMessage2.class.getName();
	}

	/** Merge from */
	public void mergeFrom(l input, RecordMessage2 message) throws IOException {
		// Each number sets exactly one field, and repeats overwrite. A 20 followed by a second 20
		// keeps the second level.
		for (int first = input.a(this);;) {
			switch (first) {
			case 0:
				return;
			case 10:
				message.kind = GuildDataType.fromCode(input.j());
				break;
			case 15:
				message.amount = input.i();
				break;
			case 20:
				message.level = input.i();
				break;
			case 30:
				message.timestamp = input.e();
				break;
			case 40:
				message.extra = input.i();
				break;
			// Numbers with no case, such as 25, go to input.a(first, this) and the loop goes on.
			default:
				input.a(first, this);
				break;
			}
			first = input.a(this);
		}
	}

	@Override
	public void a(l input, Object m) throws IOException {
		mergeFrom(input, (RecordMessage2) m);
	}

	/** Write to */
	public void writeTo(p output, RecordMessage2 message) throws IOException {
		// kind is tested for null before its code is read, so an unset kind is simply left out.
		if (message.kind != null)
			output.a(10, message.kind.code, false);
		if (message.amount != null)
			output.c(15, message.amount, false);
		if (message.level != null)
			output.c(20, message.level, false);
		if (message.timestamp != null)
			output.b(30, message.timestamp, false);
		if (message.extra != null)
			output.c(40, message.extra, false);

	}

	@Override
	public void a(p output, Object m) throws IOException {
		writeTo(output, (RecordMessage2) m);
	}

	public boolean isInitialized(RecordMessage2 m) {
		return true;
	}

	@Override
	public boolean a(Object m) {
		return isInitialized((RecordMessage2) m);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<RecordMessage2> c() {
		return defaultInstance;
	}

	public RecordMessage2 newInstance() {
		return new RecordMessage2();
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
