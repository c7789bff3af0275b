/*
 * Holds nullable fields (a timestamp, three nested MListMessage values, a list of
 * TimedLevelCountMessage entries and five integers) and converts them to and from a numbered field
 * stream. readFields asks the reader for field numbers until it gets 0 and stores each value under
 * its number. writeFields emits only non-null fields, in ascending number order, so an unset field
 * is simply absent. The a(...) overrides cast and forward to those two methods, and
 * readExternal/writeExternal route Java serialization through GraphIOUtil with this instance as
 * its own schema.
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

public final class ArmyState implements o<ArmyState>, v, Externalizable
{
	/**
	 * Shared instance handed out by getDefaultInstance and c(), whereas b() and newInstance()
	 * return a new object on every call.
	 */
	static final ArmyState DEFAULT_INSTANCE = new ArmyState();

	private Long timestamp;
	private MListMessage header;
	private MListMessage body;
	private MListMessage footer;
	private List<TimedLevelCountMessage> units;
	private Integer count;
	private Integer level;
	private Integer score;
	private Integer rank;
	private Integer total;
	
	public static v<ArmyState> getDefaultInstance()
	{
	  return DEFAULT_INSTANCE;
	}
	
	@Override
	public String a()
	{
	  return ArmyState.class.getName();
	}
	
	public void readFields(l reader, ArmyState msg) throws IOException
	{
	  int number = 0;
	  while (true)
	  {
		// Fields may arrive in any order, and a scalar seen twice keeps the later value: 220 sent
		// with 3 and then 5 leaves count at 5.
		switch (number = reader.a(this))
		{
		  // field number 0 marks the end of the message
		  case 0 :
			return;
		  case 70 :
			msg.timestamp = reader.e();
			break;
		  case 100 :
			// The current header is passed to reader.a and replaced by whatever it returns; body
			// and footer follow the same pattern.
			msg.header = (reader.a(msg.header, MListMessage.schema()));
			break;
		  case 110 :
			msg.body = (reader.a(msg.body, MListMessage.schema()));
			break;
		  case 200 :
			msg.footer = (reader.a(msg.footer, MListMessage.schema()));
			break;
		  case 210 :
			  // The list is created only on the first 210, so a stream without that number leaves
			  // units null and hasUnits() false; three 210 entries yield a three-element list in
			  // arrival order.
			  if(msg.units == null)
			  {
				msg.units = new ArrayList<TimedLevelCountMessage>();
			  }
			  msg.units.add(reader.a(null, TimedLevelCountMessage.getDefaultInstance()));
			  break;
		  case 220 :
			  msg.count = reader.i();
			  break;
		  case 230 :
			  msg.level = reader.i();
			  break;
		  case 240 :
			  msg.score = reader.i();
			  break;
		  case 250 :
			  msg.rank = reader.i();
			  break;
		  case 260 :
			  msg.total = reader.i();
			  break;
	      default:
			  // Numbers with no case, such as 80, go to reader.a with this instance, and the loop
			  // continues instead of returning.
			  reader.a(number, this);
		}
	  }
	}

	@Override
	public void a(l reader, Object msg) throws IOException
	{
	  readFields(reader, (ArmyState)msg);
	}
	
	public void writeFields(p writer, ArmyState msg) throws IOException
	{
	  // Each field is written only when non-null, so an explicitly set 0 is still sent while an
	  // unset field is left out.
	  if(msg.timestamp != null)
	  {
		writer.b(70, msg.timestamp, false);
	  }
	  if(msg.header != null)
	  {
	    writer.a(100, (MListMessage)msg.header, MListMessage.schema(), false);
	  }
	  if(msg.body != null)
	  {
	    writer.a(110, (MListMessage)msg.body, MListMessage.schema(), false);
	  }
	  if(msg.footer != null)
	  {
	    writer.a(200, (MListMessage)msg.footer, MListMessage.schema(), false);
	  }
	  if(msg.units != null)
	  {
		for(TimedLevelCountMessage unit : msg.units)
		{
		  // Null list entries are skipped, so a list [x, null, y] is written as two 210 entries
		  // and reads back with two elements.
		  if(unit != null)
		  {
			writer.a(210, unit, TimedLevelCountMessage.getDefaultInstance(), true);
		  }
		}
	  }
	  if(msg.count != null)
	  {
		  writer.c(220, msg.count, false);
	  }
	  if(msg.level != null)
	  {
		  writer.c(230, msg.level, false);
	  }
	  if(msg.score != null)
	  {
		  writer.c(240, msg.score, false);
	  }
	  if(msg.rank != null)
	  {
		  writer.c(250, msg.rank, false);
	  }
	  if(msg.total != null)
	  {
		  writer.c(260, msg.total, false);
	  }
	  
	}
	
	@Override
	public void a(p writer, Object msg) throws IOException
	{
	  writeFields(writer, (ArmyState)msg);
	}
	
	public boolean canEqual(ArmyState msg)
	{
	  return true;
	}

	@Override
	public boolean a(Object msg)
	{
	  // The cast comes first, so a non-ArmyState argument throws ClassCastException; canEqual
	  // itself returns true for every ArmyState.
	  return canEqual((ArmyState)msg);
	}

	@Override
	public Object b()
	{
	  return newInstance();
	}

	@Override
	public v<ArmyState> c()
	{
	  return DEFAULT_INSTANCE;
	}
	
	public Long getTimestamp()
	{
      // Absent and explicitly zero timestamps both read as 0L; the Integer getters below behave
      // the same way with 0.
      return this.timestamp == null ? 0L : this.timestamp;
	}
	
	public MListMessage getHeader()
	{
	  // When the field is unset, each call returns a new empty MListMessage, so changes to that
	  // object are not stored in this message.
	  return this.header == null ? new MListMessage() : this.header;
	}
	public MListMessage getBody()
	{
	  return this.body == null ? new MListMessage() : this.body;
	}
	public MListMessage getFooter()
	{
	  return this.footer == null ? new MListMessage() : this.footer;
	}
	
	public boolean hasUnits()
	{
	  return this.units != null;	
	}
	
	public List<TimedLevelCountMessage> getUnits()
	{
	  // A set list is returned as is, so edits reach the message; when unset, a new detached list
	  // is returned, so adding to it leaves hasUnits() false.
	  return this.units == null ? new ArrayList<TimedLevelCountMessage>() : this.units;	
	}
	public Integer getCount()
	{
	  return this.count == null ? 0 : this.count;
	}
	public Integer getLevel()
	{
	  return this.level == null ? 0 : this.level;
	}
	public Integer getScore()
	{
	  return this.score == null ? 0 : this.score;
	}
	public Integer getRank()
	{
	  return this.rank == null ? 0 : this.rank;
	}
	public Integer getTotal()
	{
      return this.total == null ? 0 : this.total;		  
	}
	
	public ArmyState newInstance() 
	{
	  return new ArmyState();
	}
	
	@Override
	public void readExternal(ObjectInput input) throws IOException
	{
	  // Passes this object as both target and schema, so GraphIOUtil reads a length-delimited
	  // message into this instance's own fields.
	  GraphIOUtil.mergeDelimitedFrom(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException
	{
	  GraphIOUtil.writeDelimitedTo(output, this, this);
	}
}
