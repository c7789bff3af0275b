/*
 * Keeps an optional amount and count and acts as the schema for itself. readFields and writeFields
 * share fixed field numbers: 10 for amount and 20 for count. The setters return this so calls can
 * be chained, for example new AmountCountRecord().setAmount(7L).setCount(2). Java serialization
 * delegates to protostuff's GraphIOUtil over delimited streams, with the same object as message
 * and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class AmountCountRecord implements
		com.b.a.o<AmountCountRecord>, com.b.a.v, Externalizable {

	static final AmountCountRecord SCHEMA = new AmountCountRecord();

	private Long amount;
	private Integer count;

	public AmountCountRecord() {

	}

	public AmountCountRecord setCount(Integer count) {
		this.count = count;
		return this;
	}

	public AmountCountRecord setAmount(Long amount) {
		this.amount = amount;
		return this;
	}

	@Override
	public String a() {
		return AmountCountRecord.class.getName();
	}

	public void readFields(final com.b.a.l in,
			final AmountCountRecord msg) throws IOException {
		// Unrecognised nonzero numbers go to in.a(number, this) with the schema instance rather
		// than msg, so this method never stores them in the target.
		for (int number = in.a(this);; number = in.a(this))
			switch (number) {
			case 0:
				return;

			case 10:
				msg.amount = in.e();
				break;

			case 20:
				msg.count = in.i();
				break;

			default:
				in.a(number, this);
			}
	}

	@Override
	public void a(final com.b.a.l in, final Object msg) throws IOException {
		readFields(in, (AmountCountRecord) msg);
	}

	public void writeFields(final com.b.a.p out, final AmountCountRecord msg)
			throws IOException {
		if (msg.amount != null)
			out.b(10, msg.amount.longValue(), false);

		if (msg.count != null)
			out.c(20, msg.count.intValue(), false);
	}

	@Override
	public void a(final com.b.a.p out, final Object msg) throws IOException {
		writeFields(out, (AmountCountRecord) msg);
	}

	/**
	 * Returns true whatever the content, since neither field is required.
	 */
	public boolean isInitialized(final AmountCountRecord msg) {
		return true;
	}

	@Override
	public boolean a(final Object msg) {
		return isInitialized((AmountCountRecord) msg);
	}

	public AmountCountRecord newInstance() {
		return new AmountCountRecord();
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<AmountCountRecord> c() {
		return SCHEMA;
	}

	public void readExternal(ObjectInput in) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}
