/*
 * Stores three optional integers and maps them to tags 10, 20 and 30: setters return this for
 * chaining, writeTo outputs only set fields, mergeFrom fills a target message from input, and
 * GraphIOUtil drives Java serialization in length-delimited form.
 */
package com.branelia.kingdoms.BD.protocol;

/**
 * Externalizable requires a public no-argument constructor; the implicit one serves here, so any
 * new constructor must come with an explicit no-argument one.
 */
public final class IntTripleExtra implements com.b.a.o<IntTripleExtra>, com.b.a.v, java.io.Externalizable{

    /**
     * Shared default returned by c(); it must stay empty because every caller receives the same
     * object.
     */
    static final IntTripleExtra DEFAULT = new IntTripleExtra();
    
    
    
    private Integer first;

    public IntTripleExtra setFirst(Integer _val_)
    {
        first = _val_;
        return this;
    }

    
    
    @Override
    public String a()
    {
        return IntTripleExtra.class.getName();
    }
    
    /**
     * Fills the message argument in place; when tag 20 appears twice, as 2 then 6, second ends up
     * 6.
     */
    public void mergeFrom(com.b.a.l input, IntTripleExtra message) throws java.io.IOException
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
		mergeFrom(input, (IntTripleExtra) message);
	}
	
	/**
	 * Writes in tag order 10, 20, 30; the numbers must match the case labels in mergeFrom for a
	 * round trip to restore each field.
	 */
	public void writeTo(com.b.a.p output, IntTripleExtra message) throws java.io.IOException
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
		writeTo(output, (IntTripleExtra) message);
	}

	public boolean isInitialized(IntTripleExtra message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isInitialized((IntTripleExtra) message);
	}

	
	
	private Integer second;

    public IntTripleExtra setSecond(Integer _val_)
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
    public com.b.a.v<IntTripleExtra> c()
    {
        return DEFAULT;
    }

    
    
    private Integer third;

    public IntTripleExtra setThird(Integer _val_)
    {
        third = _val_;
        return this;
    }
    
    public IntTripleExtra newInstance()
	{
		return new IntTripleExtra();
	}
	
	/**
	 * Merges into this rather than replacing it, so fields the stream omits keep their prior
	 * values.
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
