/*
 * Holds two optional integers and converts them to and from a tagged stream: setters fill the
 * fields, writeTo emits the non-null ones as tags 10 and 20, and mergeFrom restores them into a
 * given message, stopping at tag 0.
 */
package com.branelia.kingdoms.BD.protocol;

public final class IntPairThird implements com.b.a.o<IntPairThird>, com.b.a.v, java.io.Externalizable{

    /**
     * c() returns this single static object, so it stays empty and is shared by every caller.
     */
    static final IntPairThird DEFAULT = new IntPairThird();
    
    
    
    private Integer first;

    public IntPairThird setFirst(Integer _val_)
    {
        first = _val_;
        return this;
    }

    
    
    @Override
    public String a()
    {
        return IntPairThird.class.getName();
    }
    
    /**
     * Uses the message parameter, not this, so one instance can fill any other instance of the
     * type.
     */
    public void mergeFrom(com.b.a.l input, IntPairThird message) throws java.io.IOException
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
		mergeFrom(input, (IntPairThird) message);
	}
	
	/**
	 * With first=3 and second=null, only tag 10 is written; after reading back, second is still
	 * null.
	 */
	public void writeTo(com.b.a.p output, IntPairThird message) throws java.io.IOException
	{
		if(message.first != null)
		     output.c(10, message.first, false);
		if(message.second != null)
		     output.c(20, message.second, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws java.io.IOException
	{
		writeTo(output, (IntPairThird) message);
	}

	public boolean isInitialized(IntPairThird message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isInitialized((IntPairThird) message);
	}

	
	
	private Integer second;

    public IntPairThird setSecond(Integer _val_)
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
    public com.b.a.v<IntPairThird> c()
    {
        return DEFAULT;
    }
    
    public IntPairThird newInstance()
	{
		return new IntPairThird();
	}
	
	/**
	 * Merges from the stream into this existing instance; a field the stream lacks keeps its
	 * current value.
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
