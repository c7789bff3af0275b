/*
 * Wraps one optional integer at tag 10 and serializes itself: writeTo emits it only when set,
 * mergeFrom reads it back into a message until tag 0, and readExternal and writeExternal pass this
 * to GraphIOUtil as message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

public final class SingleInt implements com.b.a.o<SingleInt>, com.b.a.v, java.io.Externalizable{

    /**
     * Shared empty instance returned from c(); setting first on it would affect every caller.
     */
    static final SingleInt DEFAULT = new SingleInt();
    
    
    
    private Integer first;

    public SingleInt setFirst(Integer _val_)
    {
        first = _val_;
        return this;
    }

    
    
    @Override
    public String a()
    {
        return SingleInt.class.getName();
    }
    
    /**
     * If tag 10 appears more than once, the last value wins; with no tag 10, first keeps its
     * previous value.
     */
    public void mergeFrom(com.b.a.l input, SingleInt message) throws java.io.IOException
	{
		// field number 0 ends the message; unknown fields are handed back to the input
		for(int number = input.a(this);; number = input.a(this))
		{
			switch(number)
			{
			    case 10:
			        message.first = input.i();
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
		mergeFrom(input, (SingleInt) message);
	}
	
	public void writeTo(com.b.a.p output, SingleInt message) throws java.io.IOException
	{
		// A null first writes nothing, so an empty instance reads back with first still null.
		if(message.first != null)
		     output.c(10, message.first, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws java.io.IOException
	{
		writeTo(output, (SingleInt) message);
	}

	public boolean isInitialized(SingleInt message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isInitialized((SingleInt) message);
	}

	
	
	@Override
	public Object b()
    {
        return newInstance();
    }

	@Override
	public com.b.a.v<SingleInt> c()
    {
        return DEFAULT;
    }
    
    public SingleInt newInstance()
	{
		return new SingleInt();
	}
	
	/**
	 * Merges into this in place rather than building a new object.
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
