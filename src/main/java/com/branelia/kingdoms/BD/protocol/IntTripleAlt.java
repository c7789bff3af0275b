/*
 * Carries up to three integers, each optional, and reads and writes them itself as tagged fields
 * 10, 20 and 30; Java serialization goes through readExternal and writeExternal, which hand this
 * to GraphIOUtil as both the message and its schema.
 */
package com.branelia.kingdoms.BD.protocol;

public final class IntTripleAlt implements com.b.a.o<IntTripleAlt>, com.b.a.v, java.io.Externalizable{

    /**
     * Single empty instance that c() hands out; it is shared, so it stays unset.
     */
    static final IntTripleAlt DEFAULT = new IntTripleAlt();
    
    
    
    private Integer first;

    public IntTripleAlt setFirst(Integer _val_)
    {
        first = _val_;
        return this;
    }

    
    
    @Override
    public String a()
    {
        return IntTripleAlt.class.getName();
    }
    
    /**
     * The loop runs until tag 0; a tag other than 10, 20 or 30 goes to the default branch and is
     * not assigned to any of the three fields by this loop.
     */
    public void mergeFrom(com.b.a.l input, IntTripleAlt message) throws java.io.IOException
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
			    case 30:
			        message.third = input.i();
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
		mergeFrom(input, (IntTripleAlt) message);
	}
	
	/**
	 * Only non-null fields are written, so an instance with just second=8 produces a single tag-20
	 * entry.
	 */
	public void writeTo(com.b.a.p output, IntTripleAlt message) throws java.io.IOException
	{
		if(message.first != null)
		     output.c(10, message.first, false);
		if(message.second != null)
		     output.c(20, message.second, false);
		if(message.third != null)
		     output.c(30, message.third, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws java.io.IOException
	{
		writeTo(output, (IntTripleAlt) message);
	}

	/**
	 * No field is required, so this returns true for any instance, including one with all fields
	 * null.
	 */
	public boolean isInitialized(IntTripleAlt message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isInitialized((IntTripleAlt) message);
	}

	
	
	private Integer second;

    public IntTripleAlt setSecond(Integer _val_)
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
    public com.b.a.v<IntTripleAlt> c()
    {
        return DEFAULT;
    }

    
    
    private Integer third;

    public IntTripleAlt setThird(Integer _val_)
    {
        third = _val_;
        return this;
    }
    
    /**
     * Produces a new instance with all three fields null; b() calls this.
     */
    public IntTripleAlt newInstance()
	{
		return new IntTripleAlt();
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
