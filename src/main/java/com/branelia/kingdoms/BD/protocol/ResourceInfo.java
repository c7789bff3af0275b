/*
 * Holds a nullable Long startTime and three nullable Integers (level, score, rank) under field
 * numbers 10 to 40. readFields accepts them in any order, and writeFields writes them in ascending
 * order and omits nulls. Getters map absent values to zero. The a(...) overrides cast and forward,
 * and Java serialization goes through GraphIOUtil with this instance as its own schema.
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

public final class ResourceInfo implements o<ResourceInfo>, v, Externalizable
{
  static final ResourceInfo DEFAULT_INSTANCE = new ResourceInfo();
  
  private Long startTime;
  private Integer level;
  private Integer score;
  private Integer rank;

  public static v<ResourceInfo> getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public String a()
  {
    return ResourceInfo.class.getName();
  }
  
  public void readFields(l reader, ResourceInfo msg) throws IOException
  {
	int number = 0;
	while (true)
	{
	  // A repeated scalar number overwrites the earlier value: 30 with 4 and then 9 leaves score
	  // at 9. Unknown numbers go to the default branch, and the loop ends only on 0.
	  switch (number = reader.a(this))
	  {
	    // field number 0 marks the end of the message
	    case 0 :
	      return;
	    case 10 :
	      msg.startTime = reader.e();
	      break;
	    case 20 :
	      msg.level = reader.i();
	      break;
	    case 30 :
	      msg.score = reader.i();
	      break;
	    case 40 :
	      msg.rank = reader.i();
	      break;
        default:
      	  reader.a(number, this);
	  }
	}
  }

  @Override
  public void a(l reader, Object msg) throws IOException
  {
	readFields(reader, (ResourceInfo)msg);
  }
  
  public void writeFields(p writer, ResourceInfo msg) throws IOException
  {
    // Only non-null fields are written, so a fresh ResourceInfo produces no fields at all.
    if(msg.startTime != null)
	{
      writer.b(10, msg.startTime, false);
	}
	if(msg.level != null)
	{
      writer.c(20, msg.level, false);
	}
	if(msg.score != null)
	{
      writer.c(30, msg.score, false);
	}
	if(msg.rank != null)
	{
      writer.c(40, msg.rank, false);
	}
  }

  @Override
  public void a(p writer, Object msg) throws IOException
  {
	writeFields(writer, (ResourceInfo)msg);
  }
  
  public boolean canEqual(ResourceInfo msg)
  {
    return true;
  }

  @Override
  public boolean a(Object msg)
  {
    // Casting first makes any non-ResourceInfo argument throw ClassCastException; canEqual returns
    // true for every instance.
    return canEqual((ResourceInfo)msg);
  }

  @Override
  public Object b()
  {
    return newInstance();
  }

  @Override
  public v<ResourceInfo> c()
  {
    return DEFAULT_INSTANCE;
  }

  public Long getStartTime()
  {
    // An unset startTime returns 0L, the same as a stored zero.
    return this.startTime == null ? 0L : this.startTime;
  }
  
  public Integer getScore()
  {
    return this.score == null ? 0 : this.score;
  }
  
  public ResourceInfo newInstance() 
  {
	return new ResourceInfo();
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
