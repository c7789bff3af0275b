/*
 * Holds a record of four optional Integers, one Long and two nested ItemList rewards, and converts
 * it to and from a numbered-field stream. writeTo emits each set field in number order 10, 20, 30,
 * 31, 40, 41, 50, and mergeFrom dispatches the same numbers back to their fields, using
 * ItemList.serializer() for both rewards and returning at 0. The getters replace any unset value
 * with 0, 0L or a fresh ItemList, and readExternal and writeExternal send Java serialization
 * through protostuff's GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;

public final class ComplexRecordMessage implements
		com.b.a.o<ComplexRecordMessage>, com.b.a.v, Externalizable {

	static final ComplexRecordMessage DEFAULT_INSTANCE = new ComplexRecordMessage();
	private Integer level;
	private Integer score;
	private ItemList primaryReward;
	private Integer levelBonus;
	private ItemList secondaryReward;
	private Integer bonusCount;
	private Long timestamp;

	/**
	 * Returns the shared DEFAULT_INSTANCE, the same object c() returns. ItemList.serializer() is
	 * passed in the same place for the nested rewards.
	 */
	public static com.b.a.v<ComplexRecordMessage> parser() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public String a() {
		return ComplexRecordMessage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, ComplexRecordMessage me)
			throws java.io.IOException {
		int number = input.a(this);
		while (true) {
			switch (number) {
			// field number 0 stops reading
			case 0:
				return;

			// Each number here must match the one writeTo uses for the same field; a mismatch
			// sends the value to the default branch on reading, and numbers 31 and 41 sit between
			// 30 and 40 on purpose of that pairing.
			case 10:
				me.level = input.i();
				break;
			case 20:
				me.score = input.i();
				break;
			case 30:
				// The current primaryReward is passed to input.a and the result replaces it, so a
				// later number 30 starts from the list already held instead of from null.
				me.primaryReward = input.a(me.primaryReward,
						ItemList.serializer());
				break;
			case 31:
				me.levelBonus = input.i();
				break;
			case 40:
				me.secondaryReward = input.a(me.secondaryReward,
						ItemList.serializer());
				break;
			case 41:
				me.bonusCount = input.i();
				break;
			case 50:
				me.timestamp = input.e();
				break;
			default:
				input.a(number, this);
				break;
			}
			number = input.a(this);
		}
	}

	@Override
	public void a(com.b.a.l input, Object obj)
			throws java.io.IOException {
		mergeFrom(input, (ComplexRecordMessage) obj);
	}

	public void writeTo(com.b.a.p output, ComplexRecordMessage me)
			throws java.io.IOException {

		// Each null field is skipped, so unset values are absent from the output and stay null in
		// whatever object mergeFrom fills from it.
		if (me.level != null)
			output.c(10, me.level, false);

		if (me.score != null)
			output.c(20, me.score, false);

		if (me.primaryReward != null)
			output.a(30, me.primaryReward, ItemList.serializer(), false);

		if (me.levelBonus != null)
			output.c(31, me.levelBonus, false);

		if (me.secondaryReward != null)
			output.a(40, me.secondaryReward, ItemList.serializer(), false);

		if (me.bonusCount != null)
			output.c(41, me.bonusCount, false);

		if (me.timestamp != null)
			output.b(50, me.timestamp.longValue(), false);
	}

	@Override
	public void a(com.b.a.p output, Object obj)
			throws java.io.IOException {
		writeTo(output, (ComplexRecordMessage) obj);
	}

	public boolean isInitialized(ComplexRecordMessage message) {
		return true;
	}

	@Override
	public boolean a(Object obj) {
		return isInitialized((ComplexRecordMessage) obj);
	}

	public Integer getLevel() {
		// An unset level and a level of 0 both return 0, so callers cannot tell them apart through
		// this getter.
		return this.level == null ? 0 : this.level;
	}

	public Integer getScore() {
		return this.score == null ? 0 : this.score;
	}

	public ItemList getPrimaryReward() {
		// The fresh ItemList is not stored, so changes made to it are lost and primaryReward stays
		// null; the next call returns yet another new list.
		return this.primaryReward == null ? new ItemList()
				: this.primaryReward;
	}

	public Integer getLevelBonus() {
		return this.levelBonus == null ? 0 : this.levelBonus;
	}

	public ItemList getSecondaryReward() {
		return this.secondaryReward == null ? new ItemList()
				: this.secondaryReward;
	}

	public Integer getBonusCount() {
		return this.bonusCount == null ? 0 : this.bonusCount;
	}

	public Long getTimestamp() {
		return this.timestamp == null ? 0L : this.timestamp;
	}

	// java serialization

	@Override
	public void readExternal(java.io.ObjectInput input)
			throws java.io.IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	@Override
	public void writeExternal(java.io.ObjectOutput output)
			throws java.io.IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<ComplexRecordMessage> c() {
		return DEFAULT_INSTANCE;
	}

	public ComplexRecordMessage newInstance() {
		return new ComplexRecordMessage();
	}

}
