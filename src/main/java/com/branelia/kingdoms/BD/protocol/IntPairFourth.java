/*
 * Stores an optional pair of integers and serializes itself: writeTo puts non-null values under
 * tags 10 and 20, mergeFrom copies them back into a target message until tag 0, and readExternal
 * and writeExternal pass this through GraphIOUtil with a length prefix.
 */
package com.branelia.kingdoms.BD.protocol;

/**
 * Java's Externalizable needs a public no-argument constructor; the implicit one serves here, so
 * adding another constructor requires declaring a no-argument one too.
 */
public final class IntPairFourth implements com.b.a.o<IntPairFourth>, com.b.a.v, java.io.Externalizable{

    static final IntPairFourth DEFAULT = new IntPairFourth();
    
    
    
    /**
     * Boxed so that null can mark an unset field; null values are never written.
     */
    private Integer first;

    public IntPairFourth setFirst(Integer _val_)
    {
        first = _val_;
        return this;
    }

    
    
    @Override
    public String a()
    {
        return IntPairFourth.class.getName();
    }
    
    /**
     * The loop exits normally only at tag 0; until then a later tag 10 replaces an earlier one
     * from the same stream.
     */
    public void mergeFrom(com.b.a.l input, IntPairFourth message) throws java.io.IOException
	{
		// field number 0 ends the message; unknown fields are handed back to the input
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
			    case 10:
			        message.first = input.i();
			        break;
			    case 20:
			        message.second = input.i();
			        break;
				case 0:
					return;
				default:
					input.a(number, this);
					break;
				
			}
		}
	}

	@Override
	public void a(com.b.a.l input, Object message) throws java.io.IOException
	{
		mergeFrom(input, (IntPairFourth) message);
	}
	
	public void writeTo(com.b.a.p output, IntPairFourth message) throws java.io.IOException
	{
		if(message.first != null)
		     output.c(10, message.first, false);
		if(message.second != null)
		     output.c(20, message.second, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws java.io.IOException
	{
		writeTo(output, (IntPairFourth) message);
	}

	public boolean isInitialized(IntPairFourth message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isInitialized((IntPairFourth) message);
	}

	
	
	private Integer second;

    public IntPairFourth setSecond(Integer _val_)
    {
        second = _val_;
        return this;
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<IntPairFourth> c()
    {
        return DEFAULT;
    }
    
    public IntPairFourth newInstance()
	{
		return new IntPairFourth();
	}
	
	/**
	 * Merges into this in place, so values not present in the stream survive from before the call.
	 */
	@Override
	public void readExternal(java.io.ObjectInput in) throws java.io.IOException
	{
		io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
	}

	@Override
	public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
	{
            io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
	}
}
