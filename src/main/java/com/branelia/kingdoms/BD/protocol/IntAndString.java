/*
 * Carries an optional integer (tag 10) and an optional string (tag 20) and acts as its own
 * serializer: writeTo emits only non-null fields, mergeFrom reads them back into a target message,
 * and the Externalizable methods hand this object to GraphIOUtil as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

public final class IntAndString implements com.b.a.o<IntAndString>, com.b.a.v, java.io.Externalizable{

    /**
     * Shared empty instance that c() returns to every caller, so it must not be changed through
     * the setters.
     */
    static final IntAndString DEFAULT = new IntAndString();
    
    
    
    private Integer first;

    public IntAndString setFirst(Integer _val_)
    {
        first = _val_;
        return this;
    }

    
    
    @Override
    public String a()
    {
        return IntAndString.class.getName();
    }
    
    /**
     * Writes into the message argument, not this; a field missing from the input keeps its old
     * value, and if a tag repeats the last value wins.
     */
    public void mergeFrom(com.b.a.l input, IntAndString message) throws java.io.IOException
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
			        message.second = input.k();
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
		mergeFrom(input, (IntAndString) message);
	}
	
	public void writeTo(com.b.a.p output, IntAndString message) throws java.io.IOException
	{
		// Null fields are left out, so writing first=5 with second null and reading back gives
		// first 5 and second still null.
		if(message.first != null)
		     output.c(10, message.first, false);
		if(message.second != null)
		     output.a(20, message.second, false);
	}

	@Override
	public void a(com.b.a.p output, Object message) throws java.io.IOException
	{
		writeTo(output, (IntAndString) message);
	}

	public boolean isInitialized(IntAndString message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isInitialized((IntAndString) message);
	}

	
	
	private String second;

    public IntAndString setSecond(String _val_)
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
    public com.b.a.v<IntAndString> c()
    {
        return DEFAULT;
    }
    
    public IntAndString newInstance()
	{
		return new IntAndString();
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
