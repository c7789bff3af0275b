/*
 * Holds an optional RoleInfoMessage profile under number 10 and an optional StringMessage stats
 * value under number 20, and is its own schema. mergeFrom fills these from the input until number
 * 0; writeTo writes profile then stats, skipping nulls. setProfile returns this for chaining, and
 * readExternal and writeExternal pass this object to GraphIOUtil as message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ProfileMessage implements o<ProfileMessage>, v,
		Externalizable {
	static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();

	public static v<ProfileMessage> getSchema() {
		return DEFAULT_INSTANCE;
	}

	// fields

	private RoleInfoMessage profile;

	private StringMessage stats;

	// methods

	public ProfileMessage setProfile(RoleInfoMessage profile) {
		// Passing null removes the profile, so writeTo then emits at most the stats field.
		this.profile = profile;
		return this;
	}

	@Override
	public String a() {
		return ProfileMessage.class.getName();
	}

	public void mergeFrom(l input, ProfileMessage message)
			throws IOException {
		// The loop exits only on number 0; numbers 10 and 20 must agree with writeTo for a round
		// trip to keep each value in its field.
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.profile = input.a(message.profile,
						RoleInfoMessage.getParser());
				break;
			case 20:
				message.stats = input.a(message.stats, StringMessage.schema());
				break;
			default:
				input.a(number, this);
			}
		}
	}

	@Override
	public void a(l input, Object message) throws IOException {
		mergeFrom(input, (ProfileMessage) message);
	}

	public void writeTo(p output, ProfileMessage message)
			throws IOException {
		if (message.profile != null)
			output.a(10, message.profile, RoleInfoMessage.getParser(), false);

		if (message.stats != null)
			output.a(20, message.stats, StringMessage.schema(), false);
	}

	@Override
	public void a(p output, Object message) throws IOException {
		writeTo(output, (ProfileMessage) message);
	}

	public boolean isInitialized(ProfileMessage message) {
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((ProfileMessage) message);
	}

	@Override
	public Object b() {
		return newInstance();
	}

	@Override
	public v<ProfileMessage> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * @return the profile
	 */
	public RoleInfoMessage getProfile() {
		// A missing profile yields a new RoleInfoMessage that is not stored, so set it with
		// setProfile instead of editing this result.
		return profile == null ? new RoleInfoMessage() : profile;
	}

	public ProfileMessage newInstance() {
		return new ProfileMessage();
	}

	public void readExternal(ObjectInput in) throws IOException {
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}
