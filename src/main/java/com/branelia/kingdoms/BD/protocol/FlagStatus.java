/*
 * Holds four optional fields, three Integers and a Boolean, and acts as its own schema for the
 * tag-based read and write. readFrom fills fields until tag 0, and writeTo writes only the fields
 * that are not null. The getters replace null with 0 or false, and Java serialization delegates to
 * GraphIOUtil's delimited format.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class FlagStatus implements o<FlagStatus>, v,
		java.io.Externalizable {
	public static v<FlagStatus> getSerializer() {
		return instance;
	}

	static final FlagStatus instance = new FlagStatus();

	private Integer code;
	private Integer status;
	private Integer value;
	private Boolean enabled;

	public String a() {
		return FlagStatus.class.getName();
	}

	public void readFrom(l input, FlagStatus message)
			throws java.io.IOException {
		// Loops until tag 0. Tags 10, 20 and 30 read integers, tag 40 reads the Boolean through
		// input.h(), and a later duplicate tag overwrites an earlier one.
		for (int tag = input.a(this);; tag = input.a(this)) {
			switch (tag) {
			case 0:
				return;
			case 10:
				message.code = Integer.valueOf(input.i());
				break;
			case 20:
				message.status = Integer.valueOf(input.i());
				break;
			case 30:
				message.value = Integer.valueOf(input.i());
				break;
			case 40:
				message.enabled = Boolean.valueOf(input.h());
				break;
			default:
				input.a(tag, this);
			}
		}
	}

	public void a(l input, Object message)
			throws java.io.IOException {
		readFrom(input, (FlagStatus)message);
	}

	public void writeTo(p output, FlagStatus message)
			throws java.io.IOException {
		// A FlagStatus with only enabled set writes just tag 40. Reading it back leaves code,
		// status and value null, so their getters give 0.
		if (message.code != null) {
			output.c(10, message.code.intValue(), false);
		}
		if (message.status != null) {
			output.c(20, message.status.intValue(), false);
		}
		if (message.value != null) {
			output.c(30, message.value.intValue(), false);
		}
		if (message.enabled != null)
			output.a(40, message.enabled.booleanValue(), false);
	}

	public void a(p output, Object message)
			throws java.io.IOException {
		writeTo(output, (FlagStatus)message);
	}

	public boolean isInitialized(FlagStatus message) {
		return true;
	}

	public boolean a(Object message) {
		return isInitialized((FlagStatus)message);
	}

	public Object b() {
		return newInstance();
	}

	public v<FlagStatus> c() {
		return getSerializer();
	}

	/**
	 * The getters turn null into 0, so an unset code and code 0 look the same to callers.
	 */
	public Integer getCode() {
		return this.code == null ? Integer.valueOf(0) : this.code;
	}

	
	public Integer getStatus() {
		return this.status == null ? Integer.valueOf(0) : this.status;
	}
	
	
	public Integer getValue() {
		return this.value == null ? Integer.valueOf(0) : this.value;
	}

	
	/**
	 * An enabled flag that was never set reports false.
	 */
	public Boolean getEnabled() {
		return this.enabled == null ? Boolean.valueOf(false) : this.enabled;
	}

	
	public FlagStatus newInstance() {
		return new FlagStatus();
	}

	
	/**
	 * Merges delimited data into this instance during Java deserialization, passing the instance
	 * as the schema too.
	 */
	public void readExternal(java.io.ObjectInput input)
			throws java.io.IOException {
		GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	
	public void writeExternal(java.io.ObjectOutput output)
			throws java.io.IOException {
		GraphIOUtil.writeDelimitedTo(output, this, this);
	}
}
