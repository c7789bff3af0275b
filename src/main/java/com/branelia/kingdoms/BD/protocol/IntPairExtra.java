/*
 * Holds two optional integers under tags 10 and 20 and serves as its own schema, so writeTo,
 * mergeFrom and the Externalizable hooks all read and write the same two fields by tag number.
 */
package com.branelia.kingdoms.BD.protocol;

public final class IntPairExtra implements com.b.a.o<IntPairExtra>, com.b.a.v, java.io.Externalizable{

    /**
     * Static empty instance handed out by c(); every caller gets this same object, so its fields
     * are left unset.
     */
    static final IntPairExtra DEFAULT = new IntPairExtra();
    
    
    
    private Integer first;

    public IntPairExtra setFirst(Integer _val_)
    {
        first = _val_;
        return this;
    }

    
    
    @Override
    public String a()
    {
        return IntPairExtra.class.getName();
    }
    
    /**
     * Merging input that holds only tag 20 into a message that already has first=1 leaves first at
     * 1 and sets second.
     */
    public void mergeFrom(com.b.a.l input, IntPairExtra message) throws java.io.IOException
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
		mergeFrom(input, (IntPairExtra) message);
	}
	
	/**
	 * Each tag written here must match a case label in mergeFrom; a mismatch sends the field to
	 * the default branch when read back.
	 */
	public void writeTo(com.b.a.p output, IntPairExtra message) throws java.io.IOException
	{
		if(message.first != null)
		     output.c(10, message.first, false);
		if(message.second != null)
		     output.c(20, message.second, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws java.io.IOException
	{
		writeTo(output, (IntPairExtra) message);
	}

	/**
	 * No field is required, so every instance, even an empty one, reports true.
	 */
	public boolean isInitialized(IntPairExtra message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isInitialized((IntPairExtra) message);
	}

	
	
	private Integer second;

    public IntPairExtra setSecond(Integer _val_)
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
    public com.b.a.v<IntPairExtra> c()
    {
        return DEFAULT;
    }
    
    public IntPairExtra newInstance()
	{
		return new IntPairExtra();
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
