/*
 * Carries one optional Integer, score, under number 10, and serves as its own protostuff schema.
 * readExternal and writeExternal pass this to GraphIOUtil in both roles, and the a overloads cast
 * and forward to the typed methods. A null score is not written.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ScoreMessage2 implements com.b.a.o<ScoreMessage2>, com.b.a.v, Externalizable {
	/**
	 * Returned by every c() call. setScore on it changes the shared object.
	 */
	static final ScoreMessage2 DEFAULT_INSTANCE = new ScoreMessage2();
	
	private Integer score;
	
	public ScoreMessage2 setScore(Integer score) {
		this.score = score;
		return this;
	}

	// Message name, taken from the class name
	@Override
	public String a() {
		return ScoreMessage2.class.getName();
	}
	
	// Creates an empty message
	@Override
	public Object b() {
		return newInstance();
	}

	/**
	 * Only number 10 touches message, and 0 ends the loop. A stream without 10 leaves score as it
	 * was.
	 */
	public void mergeFrom(com.b.a.l input, ScoreMessage2 message) throws IOException
	{
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					message.score = input.i();
					break;
				// Other numbers are passed back to input.a with this.
				default:
					input.a(number, this);
					break;
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws IOException {
		mergeFrom(input, (ScoreMessage2)message);
	}
	
	/**
	 * A score of 12 gives output.c(12 under number 10), that is output.c(10, 12, false). A null
	 * score gives no call.
	 */
	public void writeFields(com.b.a.p output, ScoreMessage2 message) throws IOException
	{
		if(message.score != null)
			output.c(10, message.score, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws IOException {
		writeFields(output, (ScoreMessage2)message);
	}
	
	/**
	 * Returns true for any ScoreMessage2, including one with score null.
	 */
	public boolean isInitialized(ScoreMessage2 message)
	{
		return true;
	}

	@Override
	public boolean a(Object message) {
		return isInitialized((ScoreMessage2)message);
	}

	public ScoreMessage2 newInstance()
	{
		return new ScoreMessage2();
	}

	// Shared schema instance
	@SuppressWarnings("unchecked")
	@Override
	public com.b.a.v<ScoreMessage2> c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Merges into this freshly built object, where score starts null.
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
