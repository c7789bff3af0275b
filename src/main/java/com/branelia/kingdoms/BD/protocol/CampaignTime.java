/*
 * Carries a single optional Long timestamp at tag 10. The long value uses its own input call and
 * output call, separate from those used for Integer fields. mergeFrom reads until tag 0 and
 * overwrites the timestamp each time tag 10 appears. writeTo unboxes the value and writes it only
 * when it is set. The shared INSTANCE is the schema, and the Externalizable hooks use protostuff's
 * GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CampaignTime implements com.b.a.o<CampaignTime>, com.b.a.v, Externalizable {
	static final CampaignTime INSTANCE = new CampaignTime();
	private Long timestamp;

	public static com.b.a.v<CampaignTime> serializer() {
		return INSTANCE;
	}

	@Override
	public String a() {
		return CampaignTime.class.getName();
	}

	public void mergeFrom(com.b.a.l input, CampaignTime target) throws IOException {
		int tag;
		while (true)
			switch (tag = input.a(this)) {
			case 0: // '\0'
				return;

			case 10: // '\n'
				target.timestamp = input.e();
				break;

			default:
				input.a(tag, this);
				break;
			}
	}

	@Override
	public void a(com.b.a.l input, Object object) throws IOException {
		mergeFrom(input, (CampaignTime) object);
	}

	public void writeTo(com.b.a.p output, CampaignTime target)
			throws IOException {
		// The null check keeps longValue() from throwing NullPointerException on an unset
		// timestamp.
		if (target.timestamp != null)
			output.b(10, target.timestamp.longValue(), false);
	}

	@Override
	public void a(com.b.a.p output, Object object) throws IOException {
		writeTo(output, (CampaignTime) object);
	}

	public boolean isValid(CampaignTime object) {
		return true;
	}

	@Override
	public boolean a(Object object) {
		return isValid((CampaignTime) object);
	}

	public Long getTimestamp() {
		// An unset timestamp reads as 0L, the same as an explicit zero.
		return timestamp != null ? timestamp : Long.valueOf(0L);
	}

	public CampaignTime newInstance() {
		return new CampaignTime();
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<CampaignTime> c() {
		return INSTANCE;
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {
		// Reads a length-delimited message into this object, with the object also acting as the
		// schema, so Java serialization of a CampaignTime follows the same tag layout as writeTo.
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
	}

}
