/*
 * Pairs an optional ConfigBundle under number 10 with an optional CityInfo3 under 20. mergeFrom
 * reads numbers until input yields 0 and stores the object returned for each nested field, while
 * writeTo writes only the fields that are non-null. hasConfig is the only way to tell whether
 * config was present, because getConfig substitutes a new empty CityInfo3; position has no such
 * check. Java serialization runs through GraphIOUtil with this object as schema.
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

public final class PairRecord implements o<PairRecord>, v, Externalizable
{

    static final PairRecord defaultInstance;
    
    static
    {
        defaultInstance = new PairRecord();
    }

	/**
	 * Null until read; no setter exists, so mergeFrom is the only code that assigns it.
	 */
	private ConfigBundle position;
	private CityInfo3 config;
	
	@Override
	public String a()
	{
	    return PairRecord.class.getName();
	}
	
	public void mergeFrom(l input, PairRecord message)
	    throws IOException
    {
	    for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.position = input.a(message.position, ConfigBundle.getSchema());
                    break;
                case 20:
                    // The current config, possibly null, is passed in and replaced by the returned
                    // object.
                    message.config = input.a(message.config, CityInfo3.getSchema());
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
		mergeFrom(input, (PairRecord) message);
	}

	public void writeTo(p output, PairRecord message)
	                throws IOException
	{
	    // Writing follows number order, position before config.
	    if(message.position != null)
	     output.a(10, message.position, ConfigBundle.getSchema(), false);
	    if(message.config != null)
		 output.a(20, message.config, CityInfo3.getSchema(), false);
	}

	@Override
	public void a(p output, Object message) throws IOException
	{
		writeTo(output, (PairRecord) message);
	}

	 public boolean isInitialized(PairRecord message)
     {
         return true;
     }

	 @Override
	 public boolean a(Object message)
	 {
		 return isInitialized((PairRecord) message);
	 }

	 @Override
	 public Object b()
	 {
		 return newInstance();
	 }
	 
	 @Override
	 public v<PairRecord> c()
	 {
	     return defaultInstance;
	 }

	public ConfigBundle getPosition() {
		return position == null ? new ConfigBundle() : position;
	}

	public boolean hasConfig() {
		return config != null;
	}

	/**
	 * Each call with config unset builds a separate CityInfo3, so two calls do not return the same
	 * object.
	 */
	public CityInfo3 getConfig() {
		return config == null ? new CityInfo3() : config;
	}

	public PairRecord newInstance()
    {
        return new PairRecord();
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
