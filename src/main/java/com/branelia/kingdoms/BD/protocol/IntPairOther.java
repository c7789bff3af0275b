/*
 * Keeps two optional integers at tags 10 and 20 and implements both the message and its schema, so
 * the same object is passed twice when GraphIOUtil runs Java serialization through readExternal
 * and writeExternal.
 */
package com.branelia.kingdoms.BD.protocol;

public final class IntPairOther implements com.b.a.o<IntPairOther>, com.b.a.v, java.io.Externalizable{

    /**
     * One shared blank instance returned from c(); calling the setters on it would change it for
     * all users.
     */
    static final IntPairOther DEFAULT = new IntPairOther();
    
    
    
    private Integer first;

    public IntPairOther setFirst(Integer _val_)
    {
        first = _val_;
        return this;
    }

    
    
    @Override
    public String a()
    {
        return IntPairOther.class.getName();
    }
    
    /**
     * The target message is filled field by field; for example, an input carrying tag 10 = 7 then
     * tag 10 = 9 leaves first at 9.
     */
    public void mergeFrom(com.b.a.l input, IntPairOther message) throws java.io.IOException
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
		mergeFrom(input, (IntPairOther) message);
	}
	
	/**
	 * Fields are written in tag order 10 then 20, and a null field produces no output at all.
	 */
	public void writeTo(com.b.a.p output, IntPairOther message) throws java.io.IOException
	{
		if(message.first != null)
		     output.c(10, message.first, false);
		if(message.second != null)
		     output.c(20, message.second, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws java.io.IOException
	{
		writeTo(output, (IntPairOther) message);
	}

	/**
	 * Always true because the type declares no required fields.
	 */
	public boolean isInitialized(IntPairOther message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isInitialized((IntPairOther) message);
	}

	
	
	private Integer second;

    public IntPairOther setSecond(Integer _val_)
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
    public com.b.a.v<IntPairOther> c()
    {
        return DEFAULT;
    }
    
    /**
     * Returns a fresh empty object with both fields null; b() delegates here.
     */
    public IntPairOther newInstance()
	{
		return new IntPairOther();
	}
	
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
