/*
 * Carries an optional integer code at tag 10 and a string text at tag 20, set through chainable
 * setters that return this. There are no getters, so the values come back out only through the
 * serializing methods. writeTo writes each non-null field, code before text. mergeFrom assigns
 * fields as their tags arrive until tag 0, and a repeated tag overwrites the earlier value. The
 * shared INSTANCE is the schema, and the Externalizable hooks run through protostuff's
 * GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CampaignMessage implements com.b.a.o<CampaignMessage>, com.b.a.v,
		Externalizable {
	static final CampaignMessage INSTANCE = new CampaignMessage();
	private Integer code;
	private String text;

	public static com.b.a.v<CampaignMessage> serializer() {
		return INSTANCE;
	}

	/**
	 * Passing null clears the code, and writeTo then leaves tag 10 out of the output.
	 */
	public CampaignMessage setCode(Integer value) {
		code = value;
		return this;
	}

	/**
	 * Chains with setCode, for example new CampaignMessage().setCode(1).setText(value).
	 */
	public CampaignMessage setText(String value) {
		text = value;
		return this;
	}

	public String a() {
		return CampaignMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, CampaignMessage target) throws IOException {
		int tag;
		while (true)
			switch (tag = input.a(this)) {
			case 0: // '\0'
				return;

			case 10: // '\n'
				target.code = input.i();
				break;

			case 20: // '\024'
				target.text = input.k();
				break;

			default:
				input.a(tag, this);
				break;
			}
	}

	public void a(com.b.a.l input, Object object) throws IOException {
		mergeFrom(input, (CampaignMessage) object);
	}

	public void writeTo(com.b.a.p output, CampaignMessage target)
			throws IOException {
		if (target.code != null)
			output.c(10, target.code, false);
		if (target.text != null)
			output.a(20, target.text, false);
	}

	public void a(com.b.a.p output, Object object) throws IOException {
		writeTo(output, (CampaignMessage) object);
	}

	public boolean isValid(CampaignMessage object) {
		return true;
	}

	public boolean a(Object object) {
		return isValid((CampaignMessage) object);
	}

	public CampaignMessage newInstance() {
		return new CampaignMessage();
	}

	public Object b() {
		return newInstance();
	}

	public com.b.a.v<CampaignMessage> c() {
		return INSTANCE;
	}

	public void readExternal(ObjectInput input) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	public void writeExternal(ObjectOutput output) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
	}

}
