/*
 * Holds the seven optional fields of a dungeon attack and converts them to and from a
 * numbered-field stream. The read method a(l, DungeonAttackMessage) assigns each field by its
 * number until it reads number 0. The write method a(p, DungeonAttackMessage) emits only non-null
 * fields under the same numbers, so the switch cases and the if-blocks must keep their numbers in
 * step. Setters return this for chaining, and getters give 0, 0L or a new MListMessage for unset
 * fields. readExternal and writeExternal send Java serialization through the same two methods via
 * GraphIOUtil.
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
 * Body of a dungeon attack: castle id 10, mode 20, cell index 30, target id 40, hero id 50, hero
 * index 60 and the units sent, 70.
 */
public final class DungeonAttackMessage implements o<DungeonAttackMessage>, v<DungeonAttackMessage>, Externalizable {

	/**
	 * Shared by getSchema() and c() as the schema object; the read and write methods change only
	 * their message argument.
	 */
	static final DungeonAttackMessage DEFAULT_INSTANCE = new DungeonAttackMessage();

	private Integer castleId;
	private Integer mode;
	private Integer cellIndex;
	private Long targetId;
	private Integer heroId;
	private Integer heroIndex;
	/**
	 * The only nested field; reads and writes must both use MListMessage.schema().
	 */
	private MListMessage units;

	public static v<DungeonAttackMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	public Integer getCastleId() {
		return castleId == null ? 0 : castleId;
	}

	public DungeonAttackMessage setCastleId(Integer castleId) {
		this.castleId = castleId;
		return this;
	}

	public Integer getMode() {
		return mode == null ? 0 : mode;
	}

	public DungeonAttackMessage setMode(Integer mode) {
		this.mode = mode;
		return this;
	}

	public Integer getCellIndex() {
		return cellIndex == null ? 0 : cellIndex;
	}

	public DungeonAttackMessage setCellIndex(Integer cellIndex) {
		this.cellIndex = cellIndex;
		return this;
	}

	public Long getTargetId() {
		return targetId == null ? 0L : targetId;
	}

	public DungeonAttackMessage setTargetId(Long targetId) {
		this.targetId = targetId;
		return this;
	}

	public Integer getHeroId() {
		return heroId == null ? 0 : heroId;
	}

	public DungeonAttackMessage setHeroId(Integer heroId) {
		this.heroId = heroId;
		return this;
	}

	public Integer getHeroIndex() {
		return heroIndex == null ? 0 : heroIndex;
	}

	public DungeonAttackMessage setHeroIndex(Integer heroIndex) {
		this.heroIndex = heroIndex;
		return this;
	}

	/**
	 * Unset units yield a new MListMessage that is not stored, so edits to it are lost.
	 */
	public MListMessage getUnits() {
		return units == null ? new MListMessage() : units;
	}

	public DungeonAttackMessage setUnits(MListMessage units) {
		this.units = units;
		return this;
	}

	@Override
	public v<DungeonAttackMessage> c() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return DungeonAttackMessage.class.getName();
	}

	/**
	 * No field is required, so this always returns true.
	 */
	@Override
	public boolean a(DungeonAttackMessage message) {
		return true;
	}

	@Override
	public DungeonAttackMessage b() {
		return new DungeonAttackMessage();
	}

	@Override
	public void a(l input, DungeonAttackMessage message) throws IOException {
		// Returns only at number 0; numbers other than 10 to 70 go to input.a with this and assign
		// no field.
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.castleId = input.i();
				break;
			case 20:
				message.mode = input.i();
				break;
			case 30:
				message.cellIndex = input.i();
				break;
			case 40:
				message.targetId = input.e();
				break;
			case 50:
				message.heroId = input.i();
				break;
			case 60:
				message.heroIndex = input.i();
				break;
			// The current units value is passed in and the result replaces it, so a repeated 70 is
			// read against the units already held.
			case 70:
				message.units = input.a(message.units, MListMessage.schema());
				break;
			default:
				input.a(number, this);
				break;
			}
		}
	}

	@Override
	public void a(p output, DungeonAttackMessage message) throws IOException {
		// A null field writes nothing for its number and reads back null. A field set to 0 is
		// still written, yet its getter looks the same as an unset one.
		if (message.castleId != null)
			output.c(10, message.castleId, false);
		if (message.mode != null)
			output.c(20, message.mode, false);
		if (message.cellIndex != null)
			output.c(30, message.cellIndex, false);
		// targetId is the one long field, so it is written with output.b, while the int fields use
		// output.c.
		if (message.targetId != null)
			output.b(40, message.targetId, false);
		if (message.heroId != null)
			output.c(50, message.heroId, false);
		if (message.heroIndex != null)
			output.c(60, message.heroIndex, false);
		if (message.units != null)
			output.a(70, message.units, MListMessage.schema(), false);
	}

	/**
	 * Externalizable needs a public no-arg constructor; the implicit one serves, so keep one if
	 * other constructors are added.
	 */
	@Override
	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}
