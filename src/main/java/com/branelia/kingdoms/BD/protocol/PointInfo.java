/*
 * Stores three optional Integer coordinates, x, y and z, under tags 10, 20 and 30, and acts as its
 * own schema for the tag-based read and write. readFrom assigns them until tag 0, writeTo skips
 * nulls, and the getters report null as 0. Java serialization is routed through GraphIOUtil's
 * delimited methods.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class PointInfo implements o<PointInfo>, v,
		java.io.Externalizable {
	public static v<PointInfo> getSerializer() {
		return instance;
	}

	static final PointInfo instance = new PointInfo();

	private Integer x;
	private Integer y;
	private Integer z;

	public String a() {
		return PointInfo.class.getName();
	}

	public void readFrom(l input, PointInfo message) throws java.io.IOException {
		// Tag 0 ends the loop. The three known tags overwrite their coordinate, so tag 10 read
		// twice with 4 then 7 leaves x at 7. Other tags go to input.a(tag, this).
		for (int tag = input.a(this);; tag = input.a(this)) {
			switch (tag) {
			case 0:
				return;
			case 10:
				message.x = Integer.valueOf(input.i());
				break;
			case 20:
				message.y = Integer.valueOf(input.i());
				break;
			case 30:
				message.z = Integer.valueOf(input.i());
				break;
			default:
				input.a(tag, this);
			}
		}
	}

	public void a(l input, Object message) throws java.io.IOException {
		readFrom(input, (PointInfo)message);
	}

	public void writeTo(p output, PointInfo message)
			throws java.io.IOException {
		// A point with only x set writes only tag 10. After reading it back, y and z stay null and
		// getY returns 0.
		if (message.x != null) {
			output.c(10, message.x.intValue(), false);
		}
		if (message.y != null) {
			output.c(20, message.y.intValue(), false);
		}
		if (message.z != null)
			output.c(30, message.z.intValue(), false);
	}

	public void a(p output, Object message)
			throws java.io.IOException {
		writeTo(output, (PointInfo)message);
	}

	public boolean isInitialized(PointInfo message) {
		return true;
	}

	public boolean a(Object message) {
		return isInitialized((PointInfo)message);
	}

	public Object b() {
		return newInstance();
	}

	public v<PointInfo> c() {
		return getSerializer();
	}

	/**
	 * Null becomes 0, so an unset coordinate cannot be told from a real 0 through these getters.
	 */
	public Integer getX() {
		return this.x == null ? Integer.valueOf(0) : this.x;
	}

	public Integer getY() {
		return this.y == null ? Integer.valueOf(0) : this.y;
	}

	public Integer getZ() {
		return this.z == null ? Integer.valueOf(0) : this.z;
	}

	public PointInfo newInstance() {
		return new PointInfo();
	}

	/**
	 * Called on a new instance by Java deserialization, and merges into it with the instance also
	 * acting as the schema.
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
