/*
 * Pairs an optional GuildDonateReply under number 10 with an optional ConfigBundle under 20 and
 * moves them through the same numbered-field read and write methods as the other records in this
 * package. mergeFrom stops when input yields 0, writeTo skips null fields, and readExternal and
 * writeExternal route Java serialization through GraphIOUtil using this object as its own schema.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class DualRecord implements o<DualRecord>, v, Externalizable
{

    static final DualRecord defaultInstance;
    
    static
    {
        defaultInstance = new DualRecord();
    }

	private GuildDonateReply header;
	private ConfigBundle position;
	
	@Override
	public String a()
	{
	    return DualRecord.class.getName();
	}
	
	public void mergeFrom(l input, DualRecord message)
	    throws IOException
    {
	    // Reads numbers until 0; header is filled from 10 and position from 20, and a repeated
	    // number replaces the field with whatever input.a returns.
	    for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    // Unlike the other nested types here, GuildDonateReply supplies its schema
                    // through schema() rather than getSchema().
                    message.header = input.a(message.header, GuildDonateReply.schema());
                    break;
                case 20:
                    message.position = input.a(message.position, ConfigBundle.getSchema());
                    break;
                default:
                    input.a(number, this);
                    break;
            }
        }
	}

	@Override
	public void a(l input, Object message) throws IOException
	{
		mergeFrom(input, (DualRecord) message);
	}

	public void writeTo(p output, DualRecord message)
	                throws IOException
	{
	    // With both fields null nothing is written, and reading that back leaves both fields null.
	    if(message.header != null)
	     output.a(10, message.header, GuildDonateReply.schema(), false);
	    if(message.position != null)
		 output.a(20, message.position, ConfigBundle.getSchema(), false);
	}

	@Override
	public void a(p output, Object message) throws IOException
	{
		writeTo(output, (DualRecord) message);
	}

	 public boolean isInitialized(DualRecord message)
     {
         return true;
     }

	 @Override
	 public boolean a(Object message)
	 {
		 return isInitialized((DualRecord) message);
	 }

	 @Override
	 public Object b()
	 {
		 return newInstance();
	 }
	 
	 @Override
	 public v<DualRecord> c()
	 {
	     return defaultInstance;
	 }

	/**
	 * Returns a fresh GuildDonateReply when unset; it is not kept, so the record still has no
	 * header afterwards.
	 */
	public GuildDonateReply getHeader() {
		return header == null ? new GuildDonateReply() : header;
	}

	public ConfigBundle getPosition() {
		return position == null ? new ConfigBundle() : position;
	}

	public DualRecord newInstance()
    {
        return new DualRecord();
    }
    
    public void readExternal(ObjectInput ie) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(ie,this,this);
    }

    public void writeExternal(ObjectOutput ie) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(ie,this,this);
    }
}
