/*
 * Carries a nullable timestamp, a level, an MListMessage detail, a CampaignList location and a
 * list of ItemCount rewards under field numbers 10, 20, 100, 200 and 210. readFields loops until
 * the reader returns 0. writeFields writes only the set fields, in number order. Getters replace
 * missing values with 0L or fresh empty objects, and hasLocation reports whether a location was
 * actually set.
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

public final class BuildingState implements o<BuildingState>, v, Externalizable
{
	static final BuildingState DEFAULT_INSTANCE = new BuildingState();

	private Long timestamp;
	private Integer level;
	private MListMessage detail;
	private CampaignList location;
	private List<ItemCount> rewards;
	
	public static v<BuildingState> getDefaultInstance()
	{
	  return DEFAULT_INSTANCE;
	}
	
	@Override
	public String a()
	{
	  return BuildingState.class.getName();
	}
	
	public void readFields(l reader, BuildingState msg) throws IOException
	{
	  int number = 0;
	  while (true)
	  {
		// Reading stops only when reader.a(this) yields 0; an unknown number goes to
		// reader.a(number, this) in the default branch and the loop carries on.
		switch (number = reader.a(this))
		{
		  // field number 0 marks the end of the message
		  case 0 :
			return;
		  case 10 :
			msg.timestamp = reader.e();
			break;
		  case 20 :
			  msg.level = reader.i();
			  break;
		  case 100 :
			msg.detail = (reader.a(msg.detail, MListMessage.schema()));
			break;
		  case 200 :
			// Location goes through CampaignList.serializer() where detail uses
			// MListMessage.schema(); the current value is passed in and replaced by the result.
			msg.location = reader.a(msg.location, CampaignList.serializer());  
			break;
		  case 210 :
		      // rewards stays null until the first 210 arrives; every further 210 appends one
		      // ItemCount, so repeats accumulate instead of overwriting.
		      if(msg.rewards == null)
		      {
			    msg.rewards = new ArrayList<ItemCount>();
			  }
		      msg.rewards.add(reader.a(null, ItemCount.serializer()));
		      break;
	      default:
			  reader.a(number, this);
		}
	  }
	}

	@Override
	public void a(l reader, Object msg) throws IOException
	{
	  readFields(reader, (BuildingState)msg);
	}
	
	public void writeFields(p writer, BuildingState msg) throws IOException
	{
	  if(msg.timestamp != null)
	  {
		writer.b(10, msg.timestamp, false);
	  }
	  if(msg.level != null)
	  {
		writer.c(20, msg.level, false); 
	  }
	  if(msg.detail != null)
	  {
	    writer.a(100, (MListMessage)msg.detail, MListMessage.schema(), false);
	  }
	  if(msg.location != null)
	  {
	    writer.a(200, msg.location, CampaignList.serializer(), false);  
	  }
	  if(msg.rewards != null)
	  {
		  for(ItemCount reward: msg.rewards)
		  {
			// Null rewards are not written, so a list read back can be shorter than the one
			// written.
			if(reward != null)
			{
			  writer.a(210, reward, ItemCount.serializer(), true);  
			}
		  }
	  }
	  
	}
	
	@Override
	public void a(p writer, Object msg) throws IOException
	{
	  writeFields(writer, (BuildingState)msg);
	}
	
	public boolean canEqual(BuildingState msg)
	{
	  return true;
	}

	@Override
	public boolean a(Object msg)
	{
	  return canEqual((BuildingState)msg);
	}

	@Override
	public Object b()
	{
	  return newInstance();
	}

	@Override
	public v<BuildingState> c()
	{
	  return DEFAULT_INSTANCE;
	}
	
	public Long getTimestamp()
	{
      return this.timestamp == null ? 0L : this.timestamp;
	}
	
	public MListMessage getDetail()
	{
	  return this.detail == null ? new MListMessage() : this.detail;
	}
	
	/**
	 * getLocation never returns null, so an unset location and an empty CampaignList look alike
	 * through it; this check tells them apart.
	 */
	public boolean hasLocation()
	{
	  return this.location != null;	
	}
	public CampaignList getLocation()
	{
	  return this.location == null ? new CampaignList() : this.location;	
	}
	public List<ItemCount> getRewards()
	{
	  // Unset rewards give a new empty list that is not stored, so items added to it are lost; a
	  // set list is returned directly.
	  return this.rewards == null ? new ArrayList<ItemCount>() : this.rewards;	
	}
	
	public BuildingState newInstance() 
	{
	  return new BuildingState();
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
