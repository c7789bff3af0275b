/*
 * Carries five optional fields: integer levelId, starCount, score and cost at tags 10, 20, 30 and
 * 50, and a nested CampaignReward at tag 40. mergeFrom reads tags until 0 and assigns each field
 * as its tag appears. writeTo emits only the non-null fields, in ascending tag order. The shared
 * INSTANCE is the schema returned by serializer() and c(). The Externalizable hooks pass the
 * object to protostuff's GraphIOUtil as its own schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CampaignLevel implements com.b.a.o<CampaignLevel>, com.b.a.v,
		Externalizable {
	static final CampaignLevel INSTANCE = new CampaignLevel();
	private Integer levelId;
	private Integer starCount;
	private Integer score;
	private CampaignReward reward;
	private Integer cost;

	public static com.b.a.v<CampaignLevel> serializer() {
		return INSTANCE;
	}

	@Override
	public String a() {
		return CampaignLevel.class.getName();
	}

	public void mergeFrom(com.b.a.l input, CampaignLevel target) throws IOException {
		int tag;
		while (true)
			switch (tag = input.a(this)) {
			case 0: // '\0'
				return;

			case 50: // '2'
				target.cost = input.i();
				break;

			case 40: // '('
				// Unlike the list cases in the chapter and list messages, this passes the target's
				// current reward instead of null.
				target.reward = input.a(target.reward, com.branelia.kingdoms
						.BD.protocol.CampaignReward.serializer());
				break;

			case 30: // '\036'
				target.score = input.i();
				break;

			case 20: // '\024'
				target.starCount = input.i();
				break;

			case 10: // '\n'
				target.levelId = input.i();
				break;

			default:
				input.a(tag, this);
				break;
			}
	}

	@Override
	public void a(com.b.a.l input, Object object) throws IOException {
		mergeFrom(input, (CampaignLevel) object);
	}

	public void writeTo(com.b.a.p output, CampaignLevel target)
			throws IOException {
		if (target.levelId != null)
			output.c(10, target.levelId, false);
		if (target.starCount != null)
			output.c(20, target.starCount, false);
		if (target.score != null)
			output.c(30, target.score, false);
		if (target.reward != null)
			output.a(40, target.reward, com.branelia.kingdoms.BD.protocol.CampaignReward.serializer(), false);
		if (target.cost != null)
			output.c(50, target.cost, false);
	}

	@Override
	public void a(com.b.a.p output, Object object) throws IOException {
		writeTo(output, (CampaignLevel) object);
	}

	public boolean isValid(CampaignLevel object) {
		return true;
	}

	@Override
	public boolean a(Object object) {
		return isValid((CampaignLevel) object);
	}

	public Integer getLevelId() {
		// A missing field reads as 0 here and in the other integer getters, so callers cannot tell
		// an absent value from an explicit 0.
		return levelId != null ? levelId : Integer.valueOf(0);
	}

	public Integer getStarCount() {
		return starCount != null ? starCount : Integer.valueOf(0);
	}

	public Integer getScore() {
		return score != null ? score : Integer.valueOf(0);
	}

	public CampaignReward getReward() {
		// A missing reward yields a new CampaignReward on each call that is not stored, so changes
		// made to it are lost.
		return reward != null ? reward : new CampaignReward();
	}

	public CampaignLevel newInstance() {
		return new CampaignLevel();
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<CampaignLevel> c() {
		return INSTANCE;
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
	}

}
