/*
 * Holds the optional fief id, building id and amount of a fief building purchase, and serves as
 * its own schema. a(l, message) reads numbers 10, 20 and 30 into the given message until number 0.
 * a(p, message) writes each non-null field in ascending number order. Java serialization passes
 * this object as both message and schema to the protostuff delimited helpers.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * Body of the fief building purchase: fief id 10, building id 20, amount 30.
 */
public final class FiefBuildingBuyMessage implements o<FiefBuildingBuyMessage>, v<FiefBuildingBuyMessage>, Externalizable {

	static final FiefBuildingBuyMessage DEFAULT_INSTANCE = new FiefBuildingBuyMessage();

	/**
	 * fiefId and buildingId go through the int reader i and writer c, while amount goes through e
	 * and b. Changing a field's type means changing both the read and the write side.
	 */
	private Integer fiefId;
	private Integer buildingId;
	private Long amount;

	public static v<FiefBuildingBuyMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public FiefBuildingBuyMessage setFiefId(Integer fiefId) {
		this.fiefId = fiefId;
		return this;
	}

	public FiefBuildingBuyMessage setBuildingId(Integer buildingId) {
		this.buildingId = buildingId;
		return this;
	}

	public FiefBuildingBuyMessage setAmount(Long amount) {
		this.amount = amount;
		return this;
	}

	@Override
	public v<FiefBuildingBuyMessage> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return FiefBuildingBuyMessage.class.getName();
	}

	@Override
	public boolean a(FiefBuildingBuyMessage message) {
		return true;
	}

	@Override
	public FiefBuildingBuyMessage b() {
		return new FiefBuildingBuyMessage();
	}

	@Override
	public void a(l input, FiefBuildingBuyMessage message) throws IOException {
		// Each case overwrites its field, so a duplicated number keeps the last value. Numbers
		// other than 10, 20 and 30 go to input.a(number, this).
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.fiefId = input.i();
				break;
			case 20:
				message.buildingId = input.i();
				break;
			case 30:
				message.amount = input.e();
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, FiefBuildingBuyMessage message) throws IOException {
		if (message.fiefId != null)
			output.c(10, message.fiefId, false);
		if (message.buildingId != null)
			output.c(20, message.buildingId, false);
		if (message.amount != null)
			output.b(30, message.amount, false);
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
