/*
 * Holds the fief id, plot index, hero id and troop of a troop move into a fief, and acts as its
 * own schema. The reader loops over numbers from input.a(this) until 0. It stores 10 to 30 as
 * scalars and 40 as a nested MListMessage. The writer emits each non-null field in ascending
 * order. Java serialization hands this object to the protostuff delimited helpers as both message
 * and schema.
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
 * Body of a troop move into a fief: fief id 10, plot index 20, hero id 30, troop 40.
 */
public final class FiefMoveTroopMessage implements o<FiefMoveTroopMessage>, v<FiefMoveTroopMessage>, Externalizable {

	static final FiefMoveTroopMessage DEFAULT_INSTANCE = new FiefMoveTroopMessage();

	private Long fiefId;
	private Integer plotIndex;
	private Long heroId;
	private MListMessage troop;

	public static v<FiefMoveTroopMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public FiefMoveTroopMessage setFiefId(Long fiefId) {
		this.fiefId = fiefId;
		return this;
	}

	public FiefMoveTroopMessage setPlotIndex(Integer plotIndex) {
		this.plotIndex = plotIndex;
		return this;
	}

	public FiefMoveTroopMessage setHeroId(Long heroId) {
		this.heroId = heroId;
		return this;
	}

	/**
	 * Keeps the given troop object itself, so later edits to that object show up in what is
	 * written.
	 */
	public FiefMoveTroopMessage setTroop(MListMessage troop) {
		this.troop = troop;
		return this;
	}

	@Override
	public v<FiefMoveTroopMessage> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return FiefMoveTroopMessage.class.getName();
	}

	@Override
	public boolean a(FiefMoveTroopMessage message) {
		return true;
	}

	@Override
	public FiefMoveTroopMessage b() {
		return new FiefMoveTroopMessage();
	}

	@Override
	public void a(l input, FiefMoveTroopMessage message) throws IOException {
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.fiefId = input.e();
				break;
			case 20:
				message.plotIndex = input.i();
				break;
			case 30:
				message.heroId = input.e();
				break;
			case 40:
				// The current troop, possibly null, is passed in, and whatever input.a returns
				// replaces it.
				message.troop = input.a(message.troop, MListMessage.schema());
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, FiefMoveTroopMessage message) throws IOException {
		if (message.fiefId != null)
			output.b(10, message.fiefId, false);
		if (message.plotIndex != null)
			output.c(20, message.plotIndex, false);
		if (message.heroId != null)
			output.b(30, message.heroId, false);
		// The nested troop is written with MListMessage.schema(), the same schema the reader uses
		// for number 40.
		if (message.troop != null)
			output.a(40, message.troop, MListMessage.schema(), false);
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
