package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Four optional resource amounts under tags 10, 20, 30 and 40, each read with input.i() and
 * written with output.c.
 */
public final class CampaignReward implements com.b.a.o<CampaignReward>, com.b.a.v,
		Externalizable {
	static final CampaignReward INSTANCE = new CampaignReward();
	private Integer coins;
	private Integer food;
	private Integer wood;
	private Integer iron;

	public static com.b.a.v<CampaignReward> serializer() {
		return INSTANCE;
	}

	@Override
	public String a() {
		return CampaignReward.class.getName();
	}

	public void mergeFrom(com.b.a.l input, CampaignReward target) throws IOException {
		int tag;
		while (true)
			switch (tag = input.a(this)) {
			case 0: // '\0'
				return;

			case 40: // '('
				target.iron = input.i();
				break;

			case 30: // '\036'
				target.wood = input.i();
				break;

			case 20: // '\024'
				target.food = input.i();
				break;

			case 10: // '\n'
				target.coins = input.i();
				break;

			// Unlisted tags are handed to input.a(tag, this) and the loop continues.
			default:
				input.a(tag, this);
				break;
			}
	}

	@Override
	public void a(com.b.a.l input, Object object) throws IOException {
		mergeFrom(input, (CampaignReward) object);
	}

	public void writeTo(com.b.a.p output, CampaignReward target)
			throws IOException {
		if (target.coins != null)
			output.c(10, target.coins, false);
		if (target.food != null)
			output.c(20, target.food, false);
		if (target.wood != null)
			output.c(30, target.wood, false);
		if (target.iron != null)
			output.c(40, target.iron, false);
	}

	@Override
	public void a(com.b.a.p output, Object object) throws IOException {
		writeTo(output, (CampaignReward) object);
	}

	public boolean isValid(CampaignReward object) {
		return true;
	}

	@Override
	public boolean a(Object object) {
		return isValid((CampaignReward) object);
	}

	/**
	 * All getters fall back to 0, so a reward with nothing set reads as zero of everything.
	 */
	public Integer getCoins() {
		return coins != null ? coins : Integer.valueOf(0);
	}

	public Integer getFood() {
		return food != null ? food : Integer.valueOf(0);
	}

	public Integer getWood() {
		return wood != null ? wood : Integer.valueOf(0);
	}

	public Integer getIron() {
		return iron != null ? iron : Integer.valueOf(0);
	}

	public CampaignReward newInstance() {
		return new CampaignReward();
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public com.b.a.v<CampaignReward> c() {
		return INSTANCE;
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {
		com.b.a.h.a(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		com.b.a.h.a(output, this, this);
	}

}
