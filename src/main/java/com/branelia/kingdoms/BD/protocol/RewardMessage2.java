/*
 * Carries three optional fields: rewardType at number 10 and rewardCount at 20, both Integers, and
 * expireTime at 30, a Long. The class is its own protostuff schema. readExternal and writeExternal
 * pass this to GraphIOUtil in both roles, and the a overloads cast and forward to the typed
 * methods. Null fields produce no output call and are only replaced on read when their number
 * arrives.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RewardMessage2 implements com.b.a.o<RewardMessage2>, com.b.a.v, Externalizable {
	/**
	 * Handed out by c(). Calling a setter on it changes the object all callers share.
	 */
	static final RewardMessage2 DEFAULT_INSTANCE = new RewardMessage2();
	
	private Integer rewardType;
	private Integer rewardCount;
	private Long expireTime;
	
	public RewardMessage2 setRewardType(Integer rewardType) {
		this.rewardType = rewardType;
		return this;
	}
	public RewardMessage2 setRewardCount(Integer rewardCount) {
		this.rewardCount = rewardCount;
		return this;
	}
	public RewardMessage2 setExpireTime(Long expireTime) {
		this.expireTime = expireTime;
		return this;
	}
	
	// Message name, taken from the class name
	@Override
	public String a() {
		return RewardMessage2.class.getName();
	}
	
	// Creates an empty message
	@Override
	public Object b() {
		return newInstance();
	}

	/**
	 * Assigns into message, so reading into an object that already has rewardCount 5 keeps 5 when
	 * no 20 arrives.
	 */
	public void mergeFrom(com.b.a.l input, RewardMessage2 message) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					message.rewardType = input.i();
					break;
				case 20:
					message.rewardCount = input.i();
					break;
				// expireTime is a Long and so is read with e, not i like the two Integer fields.
				case 30:
					message.expireTime = input.e();
					break;
				// Any other number goes to input.a with this, and no field changes.
				default:
					input.a(number, this);
					break;
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (RewardMessage2)message);
	}
	
	/**
	 * Written in number order. For example, type 2, count null and expireTime 1000 lead to
	 * output.c(10, 2, false) and output.b(30, 1000L, false).
	 */
	public void writeFields(com.b.a.p output, RewardMessage2 message) throws IOException
	{
		if(message.rewardType != null)
			output.c(10, message.rewardType, false);
		if(message.rewardCount != null)
			output.c(20, message.rewardCount, false);
		if(message.expireTime != null)
			output.b(30, message.expireTime, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeFields(output, (RewardMessage2)message);
	}
	
	/**
	 * No field is required, so this returns true whatever is null.
	 */
	public boolean isInitialized(RewardMessage2 message)
	{
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((RewardMessage2)message);
	}

	public RewardMessage2 newInstance()
	{
		return new RewardMessage2();
	}

	// Shared schema instance
	@SuppressWarnings("unchecked")
	@Override
	public com.b.a.v<RewardMessage2> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Reads into this instance, so unwritten fields stay null.
	 */
	@Override
	public void readExternal(ObjectInput objectInput) throws IOException {
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(objectInput, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput objectOutput) throws IOException {
		io.protostuff.GraphIOUtil.writeDelimitedTo(objectOutput, this, this);
	}
}
