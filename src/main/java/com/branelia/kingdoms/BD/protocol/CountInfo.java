/*
 * Wraps a single nullable Integer count under field number 10. readFields loops until the reader
 * returns 0, and writeFields writes the count only when it is set. getCount turns an unset count
 * into 0. The a(...) overrides cast and delegate, and Java serialization goes through GraphIOUtil
 * with this instance as its own schema.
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

public final class CountInfo implements o<CountInfo>, v, Externalizable
{
  static final CountInfo DEFAULT_INSTANCE = new CountInfo();
  
  private Integer count;

  public static v<CountInfo> getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public String a()
  {
    return CountInfo.class.getName();
  }
  
  public void readFields(l reader, CountInfo msg) throws IOException
  {
	int number = 0;
	while (true)
	{
	  switch (number = reader.a(this))
	  {
	    // field number 0 marks the end of the message
	    case 0 :
	      return;
	    case 10 :
	      // If field 10 appears more than once, each read overwrites the previous one, so the
	      // final value wins.
	      msg.count = reader.i();
	      break;
	    default:
	  	  reader.a(number, this);
	  }
	}
  }

  @Override
  public void a(l reader, Object msg) throws IOException
  {
	readFields(reader, (CountInfo)msg);
  }
  
  public void writeFields(p writer, CountInfo msg) throws IOException
  {
    // A null count writes nothing and yields an empty message, whereas a count of 0 is still
    // written.
    if(msg.count != null)
	{
      writer.c(10, msg.count, false);
	}
  }

  @Override
  public void a(p writer, Object msg) throws IOException
  {
	writeFields(writer, (CountInfo)msg);
  }
  
  public boolean canEqual(CountInfo msg)
  {
    return true;
  }

  @Override
  public boolean a(Object msg)
  {
    // Casting first means any non-CountInfo argument throws ClassCastException before canEqual
    // runs.
    return canEqual((CountInfo)msg);
  }

  @Override
  public Object b()
  {
    return newInstance();
  }

  @Override
  public v<CountInfo> c()
  {
    return DEFAULT_INSTANCE;
  }

  public Integer getCount()
  {
    // An unset count and a stored 0 both come back as 0.
    return this.count == null ? 0 : this.count;
  }
  
  
  public CountInfo newInstance() 
  {
	return new CountInfo();
  }
  
  @Override
  public void readExternal(ObjectInput input) throws IOException
  {
    GraphIOUtil.mergeDelimitedFrom(input, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(output, this, this);
  }
}
