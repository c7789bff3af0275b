/*
 * Combines two optional integers (tags 10 and 20) with a list of GuildUpdateRequest messages (tag
 * 30) and serializes itself: writeTo emits each non-null list element as its own tag-30 entry
 * using the element's serializer, and mergeFrom collects those entries back into the list one at a
 * time.
 */
package com.branelia.kingdoms.BD.protocol;

public final class IntPairWithList implements com.b.a.o<IntPairWithList>, com.b.a.v, java.io.Externalizable{

    /**
     * Shared blank instance from c(); its items stay null and must not be set.
     */
    static final IntPairWithList DEFAULT = new IntPairWithList();
    
    
    
    private Integer first;

    public IntPairWithList setFirst(Integer _val_)
    {
        first = _val_;
        return this;
    }

    
    
    @Override
    public String a()
    {
        return IntPairWithList.class.getName();
    }
    
    public void mergeFrom(com.b.a.l input, IntPairWithList message) throws java.io.IOException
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
			    // The list is created on the first tag 30 only; the add below runs on every tag
			    // 30, so merging a stream with two items into a message already holding one leaves
			    // three.
			    case 30:
			        if(message.items == null)
							message.items = new java.util.ArrayList<GuildUpdateRequest>();
			            message.items.add(input.a((GuildUpdateRequest)null, GuildUpdateRequest.getSerializer()));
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
		mergeFrom(input, (IntPairWithList) message);
	}
	
	public void writeTo(com.b.a.p output, IntPairWithList message) throws java.io.IOException
	{
		if(message.first != null)
		     output.c(10, message.first, false);
		if(message.second != null)
		     output.c(20, message.second, false);
		if(message.items != null)
		{
		     // Null elements are skipped, so a list of a, null, b reads back as a, b.
		     for(GuildUpdateRequest inner_msg_ : message.items)
		     {
		         if(inner_msg_ != null)
				     output.a(30, inner_msg_, GuildUpdateRequest.getSerializer(), true);
		     }
		}
	}

	@Override
	public void a(com.b.a.p output, Object message) throws java.io.IOException
	{
		writeTo(output, (IntPairWithList) message);
	}

	public boolean isInitialized(IntPairWithList message)
	{
		return true;
	}

	@Override
	public boolean a(Object message)
	{
		return isInitialized((IntPairWithList) message);
	}

	
	
	private Integer second;

    public IntPairWithList setSecond(Integer _val_)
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
    public com.b.a.v<IntPairWithList> c()
    {
        return DEFAULT;
    }

    
    
    /**
     * Null until set or until a tag 30 is read; setItems stores the caller's list itself, so later
     * merges add to that same list.
     */
    private java.util.List<GuildUpdateRequest> items;
	
	public IntPairWithList setItems(java.util.List<GuildUpdateRequest> value)
	{
		this.items = value;
		return this;
	}
			    
    public IntPairWithList newInstance()
	{
		return new IntPairWithList();
	}
	
	/**
	 * Since mergeFrom appends, reading into an instance that already has items adds to them
	 * instead of replacing them.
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
