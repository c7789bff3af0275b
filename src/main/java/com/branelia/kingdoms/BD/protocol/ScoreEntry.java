/*
 * Carries three optional Integers, playerId, rank and score, with its own tag-based read and write
 * logic, so the class is both message and schema. playerId is read and written with one pair of
 * calls, and rank and score with another. The getters turn null into 0. Java serialization
 * delegates to GraphIOUtil's delimited format.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class ScoreEntry implements o<ScoreEntry>, v,
		java.io.Externalizable {
	public static v<ScoreEntry> getSerializer() {
		return instance;
	}

	static final ScoreEntry instance = new ScoreEntry();

	private Integer playerId;
	private Integer rank;
	private Integer score;

	public String a() {
		return ScoreEntry.class.getName();
	}

	public void readFrom(l input, ScoreEntry message) throws java.io.IOException {
		// Loops until tag 0, and a repeated tag keeps its last value.
		for (int tag = input.a(this);; tag = input.a(this)) {
			switch (tag) {
			case 0:
				return;
			case 10:
				message.playerId = Integer.valueOf(input.i());
				break;
			case 20:
				// rank and score are read with input.g(), unlike playerId's input.i(). Each
				// field's reader must stay paired with the writer used for it in writeTo.
				message.rank = Integer.valueOf(input.g());
				break;
			case 30:
				message.score = Integer.valueOf(input.g());
				break;
			default:
				input.a(tag, this);
			}
		}
	}

	public void a(l input, Object message) throws java.io.IOException {
		readFrom(input, (ScoreEntry)message);
	}

	public void writeTo(p output, ScoreEntry message)
			throws java.io.IOException {
		if (message.playerId != null) {
			// playerId pairs output.c with input.i in readFrom.
			output.c(10, message.playerId.intValue(), false);
		}
		if (message.rank != null) {
			// rank and score pair output.b with input.g in readFrom. Moving either field to the
			// other pair means changing both methods.
			output.b(20, message.rank.intValue(), false);
		}
		if (message.score != null)
			output.b(30, message.score.intValue(), false);
	}

	public void a(p output, Object message)
			throws java.io.IOException {
		writeTo(output, (ScoreEntry)message);
	}

	public boolean isInitialized(ScoreEntry message) {
		return true;
	}

	public boolean a(Object message) {
		return isInitialized((ScoreEntry)message);
	}

	public Object b() {
		return newInstance();
	}

	public v<ScoreEntry> c() {
		return getSerializer();
	}

	/**
	 * Null is reported as 0, the same as a stored 0.
	 */
	public Integer getPlayerId() {
		return this.playerId == null ? Integer.valueOf(0) : this.playerId;
	}

	public Integer getRank() {
		return this.rank == null ? Integer.valueOf(0) : this.rank;
	}

	public Integer getScore() {
		return this.score == null ? Integer.valueOf(0) : this.score;
	}

	public ScoreEntry newInstance() {
		return new ScoreEntry();
	}

	/**
	 * Merges delimited input into this instance, which serves as the schema as well.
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
