/*
 * Stores a stage id, stars, gold and exp as Integer fields under numbers 10 to 40, and acts as its
 * own reader and writer through the shared INSTANCE returned by serializer() and c(). mergeFrom
 * and writeTo do the work, and the a(...) overloads cast and delegate. Java serialization goes
 * through GraphIOUtil with this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CampaignStage implements com.b.a.o<CampaignStage>, com.b.a.v, Externalizable {
	static final CampaignStage INSTANCE = new CampaignStage();
	private Integer stageId;
	private Integer stars;
	private Integer gold;
	private Integer exp;

	public static com.b.a.v<CampaignStage> serializer() {
		return INSTANCE;
	}

	public String a() {
		return CampaignStage.class.getName();
	}

	public void mergeFrom(com.b.a.l input, CampaignStage target) throws IOException {
		int tag;
		// Each pass fetches the next number inside the switch expression itself. A 0 returns, and
		// any unlisted number goes to the default without ending the loop.
		while (true)
			switch (tag = input.a(this)) {
			case 0: // '\0'
				return;

			case 10: // '\n'
				target.stageId = input.i();
				break;

			case 20: // '\024'
				// stars is read with input.g() and written with output.b, unlike the other three
				// fields, which use i and c; keep the two sides in step when changing it.
				target.stars = input.g();
				break;

			case 30: // '\036'
				target.gold = input.i();
				break;

			case 40: // '('
				target.exp = input.i();
				break;

			default:
				input.a(tag, this);
				break;
			}
	}

	public void a(com.b.a.l input, Object object) throws IOException {
		mergeFrom(input, (CampaignStage) object);
	}

	public void writeTo(com.b.a.p output, CampaignStage target)
			throws IOException {
		if (target.stageId != null)
			output.c(10, target.stageId, false);
		if (target.stars != null)
			output.b(20, target.stars.intValue(), false);
		if (target.gold != null)
			output.c(30, target.gold, false);
		if (target.exp != null)
			output.c(40, target.exp, false);
	}

	public void a(com.b.a.p output, Object object) throws IOException {
		writeTo(output, (CampaignStage) object);
	}

	public boolean isValid(CampaignStage object) {
		return true;
	}

	public boolean a(Object object) {
		return isValid((CampaignStage) object);
	}

	public Integer getStageId() {
		// Unset fields read as 0, so a stage that was never given stars looks the same as one with
		// 0 stars.
		return stageId != null ? stageId : Integer.valueOf(0);
	}

	public Integer getStars() {
		return stars != null ? stars : Integer.valueOf(0);
	}

	public Integer getGold() {
		return gold != null ? gold : Integer.valueOf(0);
	}

	public Integer getExp() {
		return exp != null ? exp : Integer.valueOf(0);
	}

	public CampaignStage newInstance() {
		return new CampaignStage();
	}

	public Object b() {
		return newInstance();
	}

	public com.b.a.v<CampaignStage> c() {
		return INSTANCE;
	}

	public void readExternal(ObjectInput input) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	public void writeExternal(ObjectOutput output) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(output, this, this);
	}

}
