/*
 * Holds three optional integers under tags 10, 20 and 30 and is its own schema: writeTo emits the
 * non-null ones, mergeFrom reads them into a message until tag 0, and the Externalizable methods
 * pass this through GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

public final class IntTriple implements com.b.a.o<IntTriple>, com.b.a.v, java.io.Externalizable{

    /**
     * Returned by c() to every caller; setting its fields would reach all of them.
     */
    static final IntTriple DEFAULT = new IntTriple();
    
    
    
    private Integer first;

    public IntTriple setFirst(Integer _val_)
    {
        first = _val_;
        return this;
    }

    
    
    @Override
    public String a()
    {
        return IntTriple.class.getName();
    }
    
    /**
     * Each of the three cases overwrites its field, so a field absent from the input keeps its
     * value; merging only tag 30 = 4 into first=1 gives first 1, third 4.
     */
    public void mergeFrom(com.b.a.l input, IntTriple message) throws java.io.IOException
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
		mergeFrom(input, (IntTriple) message);
	}
	
	/**
	 * Adding a field needs a new tag here and a matching case in mergeFrom; both sides must use
	 * the same number.
	 */
	public void writeTo(com.b.a.p output, IntTriple message) throws java.io.IOException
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
		writeTo(output, (IntTriple) message);
	}

	public boolean isInitialized(IntTriple message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isInitialized((IntTriple) message);
	}

	
	
	private Integer second;

    public IntTriple setSecond(Integer _val_)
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
    public com.b.a.v<IntTriple> c()
    {
        return DEFAULT;
    }

    
    
    /**
     * Third optional value; null means not set, and it is then omitted from output.
     */
    private Integer third;

    public IntTriple setThird(Integer _val_)
    {
        third = _val_;
        return this;
    }
    
    public IntTriple newInstance()
	{
		return new IntTriple();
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
