/*
 * Holds a list of ValuePair entries and is its own schema through the shared DEFAULT_INSTANCE.
 * Reading appends one ValuePair for each field 10 until input.a(this) returns 0, passing other
 * numbers to input.a(number, this). Writing emits each non-null entry under 10 in list order.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * Resource amounts to add to a city: a repeated ValuePair list under 10.
 */
public final class ResourceChange implements o<ResourceChange>, v<ResourceChange>, Externalizable {

	static final ResourceChange DEFAULT_INSTANCE = new ResourceChange();

	private List<ValuePair> resources;

	public static v<ResourceChange> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public List<ValuePair> getResources() {
		// When unset, a new empty list comes back and is not stored, so adding to it leaves the
		// message unchanged.
		return resources == null ? new ArrayList<ValuePair>() : resources;
	}

	public ResourceChange setResources(List<ValuePair> resources) {
		this.resources = resources;
		return this;
	}

	@Override
	public v<ResourceChange> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return ResourceChange.class.getName();
	}

	@Override
	public boolean a(ResourceChange message) {
		return true;
	}

	@Override
	public ResourceChange b() {
		return new ResourceChange();
	}

	@Override
	public void a(l input, ResourceChange message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				// The list is created on the first field 10, so a message read with no entries
				// keeps resources null.
				if (message.resources == null)
					message.resources = new ArrayList<ValuePair>();
				message.resources.add(input.a(null, ValuePair.getSchema()));
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, ResourceChange message) throws IOException {
		if (message.resources != null) {
			for (ValuePair item : message.resources) {
				// Null items are dropped, so a list of [a, null, b] writes two entries and reads
				// back as a list of two.
				if (item != null)
					output.a(10, item, ValuePair.getSchema(), true);
			}
		}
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
