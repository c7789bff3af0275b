/*
 * A message type that is also its own schema. readFields fills an instance from a field-numbered
 * stream, writeFields writes each non-null field under the same numbers, and
 * readExternal/writeExternal route Java serialization through protostuff's GraphIOUtil with this
 * object as both message and schema. Scalar and single-message fields are replaced on each read,
 * while numbers 200, 210 and 220 are repeated and append one element per occurrence. No getter
 * returns null: an unset field comes back as 0, an empty string, or a fresh empty object or list.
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
import java.util.ArrayList;
import java.util.List;

public final class AllianceInfo implements o<AllianceInfo>, v, Externalizable
{
  /**
   * This is the one instance handed out by both getDefaultInstance and c().
   */
  static final AllianceInfo DEFAULT_INSTANCE = new AllianceInfo();
  
  private Long startTime;
  private Integer level;
  private Integer kind;
  private Integer status;
  private Long expireTime;
  private Integer rank;
  private String title;
  private MListMessage point;
  private List<CampaignList> locations;
  private List<ItemCount> rewards;
  private List<CampaignStage> logs;
	
  public static v<AllianceInfo> getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public String a()
  {
    return AllianceInfo.class.getName();
  }
  
  public void readFields(l reader, AllianceInfo msg) throws IOException
  {
	  int number = 0;
	  while (true)
	  {
	    // The loop runs until reader.a(this) yields 0. Any number without a case is passed to
	    // reader.a(number, this) and is not stored in any field.
	    switch (number = reader.a(this))
	    {
	      // field number 0 marks the end of the message
	      case 0 :
	        return;
	      case 20 :
	        msg.startTime = reader.e();
	        break;
	      case 30 :
	        msg.level = reader.i();
	        break;
	      case 80 :
	        msg.kind = reader.g();
	        break;
	      case 90 :
	        msg.status = reader.g();
	        break;
	      case 100 :
	        msg.expireTime = reader.e();
	        break;
	      case 110 :
	        msg.rank = reader.i();
	        break;
	      case 120 :
	    	msg.title = reader.k();
	    	break;
	      case 140 :
	        // The existing point is passed along with the schema, so a second 140 in the stream is
	        // given the current object rather than null, unlike the list cases below.
	        msg.point = (reader.a(msg.point, MListMessage.schema()));
	        break;
	      case 200 :
	          // The list is created only on the first element. Each occurrence of 200 appends one
	          // CampaignList, built starting from null.
	          if(msg.locations == null)
	          {
	  		    msg.locations = new ArrayList<CampaignList>();
	  		  }
	          msg.locations.add(reader.a(null, CampaignList.serializer()));
	          break;
	      case 210 :
	          if(msg.rewards == null)
	          {
	    	    msg.rewards = new ArrayList<ItemCount>();
	    	  }
	          msg.rewards.add(reader.a(null, ItemCount.serializer()));
	          break;
	      case 220 :
	          if(msg.logs == null)
	          {
	    	    msg.logs = new ArrayList<CampaignStage>();
	    	  }
	          msg.logs.add(reader.a(null, CampaignStage.serializer()));
	          break;
          default:
      	      reader.a(number, this);	
	    }
	  }
  }

  @Override
  public void a(l reader, Object msg) throws IOException
  {
	readFields(reader, (AllianceInfo)msg);
  }
  
  public void writeFields(p writer, AllianceInfo msg) throws IOException
  {
    // Only non-null fields are written. Each write uses the number its read case uses; for
    // example, startTime goes out under 20 and is read back under 20 into startTime.
    if(msg.startTime != null)
	{
      writer.b(20, msg.startTime, false); 
	}
    if(msg.level != null)
	{
      writer.c(30, msg.level, false); 
	}
    if(msg.kind != null)
	{
      writer.b(80, msg.kind, false); 
	}
    if(msg.status != null)
	{
      writer.b(90, msg.status, false); 
	}
    if(msg.expireTime != null)
	{
      writer.b(100, msg.expireTime, false); 
	}
    if(msg.rank != null)
	{
      writer.c(110, msg.rank, false); 
	}
    if(msg.title != null)
	{
      writer.a(120, msg.title, false); 
	}
    if(msg.point != null)
	{
      writer.a(140, (MListMessage)msg.point, MListMessage.schema(), false);
	}
    if(msg.locations != null)
	{
	      // Every element is written under the same number and null elements are skipped. An empty
	      // list writes nothing, so after a read the field stays null and getLocations reports an
	      // empty list.
	      for(CampaignList location: msg.locations)
	      {
	    	if(location != null)
	    	{
	  	      writer.a(200, location, CampaignList.serializer(), true);  
	    	}
	      }
	}
    if(msg.rewards != null)
	{
	      for(ItemCount reward: msg.rewards)
	      {
	    	if(reward != null)
	    	{
	  	      writer.a(210, reward, ItemCount.serializer(), true);  
	    	}
	      }
	}
    if(msg.logs != null)
	{
	      for(CampaignStage log: msg.logs)
	      {
	    	if(log != null)
	    	{
	  	      writer.a(220, log, CampaignStage.serializer(), true);  
	    	}
	      }
	}
  }

  @Override
  public void a(p writer, Object msg) throws IOException
  {
	writeFields(writer, (AllianceInfo)msg);
  }
  
  /**
   * Every message is accepted, whatever its fields hold. a(Object) casts and delegates here.
   */
  public boolean canEqual(AllianceInfo msg)
  {
    return true;
  }

  @Override
  public boolean a(Object msg)
  {
    return canEqual((AllianceInfo)msg);
  }

  @Override
  public Object b()
  {
    return newInstance();
  }

  @Override
  public v<AllianceInfo> c()
  {
    return DEFAULT_INSTANCE;
  }

  public Long getStartTime()
  {
    return this.startTime == null ? 0L : this.startTime;
  }
  
  public Integer getLevel()
  {
    return this.level == null ? 0 : this.level;
  }
  
  public Integer getKind()
  {
    return this.kind == null ? 0 : this.kind;
  }
  
  public Integer getStatus()
  {
    return this.status == null ? 0 : this.status;
  }
  
  public Long getExpireTime()
  { 
    return this.expireTime == null ? 0L : this.expireTime;
  }
 
  public Integer getRank()
  { 
    return this.rank == null ? 0 : this.rank;
  }
  
  public String getTitle()
  { 
    return this.title == null ? "" : this.title;
  }
  
  /**
   * The fresh MListMessage or list returned for an unset field is not stored, so changes made to
   * it never reach this message.
   */
  public MListMessage getPoint()
  {
    return this.point == null ? new MListMessage() : this.point;
  }
  
  public List<CampaignList> getLocations()
  {
	return this.locations == null ? new ArrayList<CampaignList>() : this.locations;
  }
  
  public List<ItemCount> getRewards()
  {
	return this.rewards == null ? new ArrayList<ItemCount>() : this.rewards;
  }
  
  public List<CampaignStage> getLogs()
  {
	return this.logs == null ? new ArrayList<CampaignStage>() : this.logs;
  }
  
  public AllianceInfo newInstance() 
  {
	return new AllianceInfo();
  }
  
  @Override
  public void readExternal(ObjectInput input) throws IOException
  {
    // Reads a length-delimited message from input and merges it into this instance, using this as
    // the schema.
    GraphIOUtil.mergeDelimitedFrom(input, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(output, this, this);
  }
}
