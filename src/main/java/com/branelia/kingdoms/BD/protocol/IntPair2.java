/*
 * Two optional Integer fields, numbered 10 and 20, that callers set through chained setters and
 * that the class reads and writes itself as its own schema. mergeFrom stores each value read with
 * input.i() until field number 0, and writeTo emits only the non-null fields. Java serialization
 * goes through GraphIOUtil's delimited form.
 */
package com.branelia.kingdoms.BD.protocol;

public final class IntPair2 implements com.b.a.o<IntPair2>, com.b.a.v, java.io.Externalizable{

    static final IntPair2 DEFAULT = new IntPair2();
    
    
    
    private Integer first;

    /**
     * Returns this so that calls chain, e.g. new IntPair2().setFirst(3).setSecond(7); passing null
     * clears the field, and writeTo then leaves it out.
     */
    public IntPair2 setFirst(Integer _val_)
    {
        first = _val_;
        return this;
    }

    
    
    @Override
    public String a()
    {
        return IntPair2.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, IntPair2 message) throws java.io.IOException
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
		mergeFrom(input, (IntPair2) message);
	}
	
	public void writeTo(com.b.a.p output, IntPair2 message) throws java.io.IOException
	{
		if(message.first != null)
		     output.c(10, message.first, false);
		if(message.second != null)
		     output.c(20, message.second, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws java.io.IOException
	{
		writeTo(output, (IntPair2) message);
	}

	/**
	 * No field is required: true is returned for any message, even one with both fields null.
	 */
	public boolean isInitialized(IntPair2 message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isInitialized((IntPair2) message);
	}

	
	
	/**
	 * Declared here, but read and written as field 20 alongside first.
	 */
	private Integer second;

    public IntPair2 setSecond(Integer _val_)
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
    public com.b.a.v<IntPair2> c()
    {
        return DEFAULT;
    }
    
    public IntPair2 newInstance()
	{
		return new IntPair2();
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
