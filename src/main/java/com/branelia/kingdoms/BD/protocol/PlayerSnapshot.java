/*
 * Holds twelve nullable scalar fields (two Long, nine Integer, one Boolean) and three lists of
 * UnitInfo, FlagStatus and PointInfo, and reads and writes them by field number. readFields loops
 * over numbers from the reader until it gets 0, overwriting scalars and appending to lists.
 * writeFields walks the fields in ascending number order from 10 to 220 and skips nulls. The
 * a(...) overrides forward to these two methods, and readExternal/writeExternal use GraphIOUtil
 * with this instance serving as the schema. Getters map absent values to 0, 0L or new empty lists.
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

public final class PlayerSnapshot implements o<PlayerSnapshot>, v, Externalizable
{
  /**
   * Shared instance returned by getDefaultInstance and c(); b() and newInstance() create a
   * separate object each time.
   */
  static final PlayerSnapshot DEFAULT_INSTANCE = new PlayerSnapshot();

  private Long startTime;
  private Integer level;
  private Integer cost;
  private Integer duration;
  private Integer score;
  private Integer power;
  private Integer exp;
  private Long expireTime;
  private Integer slot;
  private Integer rank;
  private Integer count;
  private Boolean enabled;
  private List<UnitInfo> items;
  private List<FlagStatus> entries;
  private List<PointInfo> events;
  
  public static v<PlayerSnapshot> getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public String a()
  {
    return PlayerSnapshot.class.getName();
  }
  
  public void readFields(l reader, PlayerSnapshot msg) throws IOException
  {
	int number = 0;
	while (true)
	{
	  // List entries may interleave with scalars and with each other: 200, 130, 200 gives two
	  // items and sets enabled, since the switch does not depend on order.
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
	      msg.cost = reader.i();
	      break;
	    case 40 :
	      msg.duration = reader.i();
	      break;
	    case 50 :
	      msg.score = reader.i();
	      break;
	    case 60 :
	      msg.power = reader.i();
	      break;
	    case 70 :
	      msg.exp = reader.i();
	      break;
	    // No case handles 80, so a field numbered 80 is passed to reader.a(number, this) in the
	    // default branch like any other unknown number.
	    case 90 :
	      msg.expireTime = reader.e();
	      break;
	    case 100 :
	      msg.slot = reader.i();
	      break;
	    case 110 :
	      msg.rank = reader.i();
	      break;
	    case 120 :
		  msg.count = reader.i();  
		  break;
	    case 130 :
		  // The result is stored in the Boolean field; like every scalar here, a repeated 130
		  // keeps only its last value.
		  msg.enabled = reader.h();  
		  break;
	    case 200 :
	      // Each list is created lazily on its own first number, so a message carrying only 210
	      // entries leaves items and events null.
	      if(msg.items == null)
	      {
		    msg.items = new ArrayList<UnitInfo>();
		  }
	      msg.items.add(reader.a(null, UnitInfo.getSerializer()));
	      break;
	    case 210 :
	      if(msg.entries == null)
	      {
		    msg.entries = new ArrayList<FlagStatus>();
		  }
	      msg.entries.add(reader.a(null, FlagStatus.getSerializer()));
	      break;
	    case 220 :
	      if(msg.events == null)
	      {
		    msg.events = new ArrayList<PointInfo>();
		  }
	      msg.events.add(reader.a(null, PointInfo.getSerializer()));
	      break;
        default:
      	  reader.a(number, this);	
	  }
	}
  }

  @Override
  public void a(l reader, Object msg) throws IOException
  {
	readFields(reader, (PlayerSnapshot)msg);
  }
  
  public void writeFields(p writer, PlayerSnapshot msg) throws IOException
  {
    // Singular fields pass false as the last writer argument, while the list entries below pass
    // true; a null check guards every field, so unset ones are omitted.
    if(msg.startTime != null)
	{
      writer.b(10, msg.startTime, false);
	}
	if(msg.level != null)
	{
      writer.c(20, msg.level, false);
	}
	if(msg.cost != null)
	{
      writer.c(30, msg.cost, false);
	}
	if(msg.duration != null)
	{
      writer.c(40, msg.duration, false);
	}
	if(msg.score != null)
	{
      writer.c(50, msg.score, false);
	}
	if(msg.power != null)
	{
      writer.c(60, msg.power, false);
	}
	if(msg.exp != null)
	{
      writer.c(70, msg.exp, false);
	}
	if(msg.expireTime != null)
	{
      writer.b(90, msg.expireTime, false);
	}
	if(msg.slot != null)
	{
      writer.c(100, msg.slot, false);
	}
	if(msg.rank != null)
	{
      writer.c(110, msg.rank, false);
	}
	if(msg.count != null)
	{
	  writer.c(120, msg.count, false);  
	}
	if(msg.enabled != null)
	{
	  // enabled is passed to the writer whenever it is set, including Boolean.FALSE, so false
	  // stays distinct from unset.
	  writer.a(130, msg.enabled, false);  
	}
	
	if(msg.items != null)
	{
	  for(UnitInfo item:msg.items)
	  {
		// Null entries are dropped in all three loops, so a list [u, null] produces a single 200
		// entry.
		if(item != null)
		{
	      writer.a(200, item, UnitInfo.getSerializer(), true);
		}
	  }
	}
	
	if(msg.entries != null)
	{
	  for(FlagStatus entry:msg.entries)
	  {
	    if(entry != null)
		{
	      writer.a(210, entry, FlagStatus.getSerializer(), true);
		}
	  }
	}
	
	if(msg.events != null)
	{
	  for(PointInfo event:msg.events)
	  {
		if(event != null)
		{
	      writer.a(220, event, PointInfo.getSerializer(), true);
		}
	  }
	}
  }

  @Override
  public void a(p writer, Object msg) throws IOException
  {
	writeFields(writer, (PlayerSnapshot)msg);
  }
  
  public boolean canEqual(PlayerSnapshot msg)
  {
    return true;
  }

  @Override
  public boolean a(Object msg)
  {
    // The cast runs first, so an argument of any other type throws ClassCastException; canEqual
    // returns true for every PlayerSnapshot.
    return canEqual((PlayerSnapshot)msg);
  }

  @Override
  public Object b()
  {
    return newInstance();
  }

  @Override
  public v<PlayerSnapshot> c()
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
  
  public Integer getCost()
  {
    return this.cost == null ? 0 : this.cost;
  }
  
  public Integer getDuration()
  {
    return this.duration == null ? 0 : this.duration;
  }
  
  public Integer getScore()
  {
    return this.score == null ? 0 : this.score;
  }
  
  public Integer getPower()
  {
    return this.power == null ? 0 : this.power;
  }
  
  /**
   * Like startTime, an unset expireTime reads as 0L, so through this getter a caller cannot tell
   * it from a stored zero.
   */
  public Long getExpireTime()
  {
    return this.expireTime == null ? 0L : this.expireTime;
  }

  public Integer getExp()
  {
    return this.exp == null ? 0 : this.exp;
  }

  public Integer getSlot()
  {
    return this.slot == null ? 0 : this.slot;
  }
  
  public Integer getRank()
  {
    return this.rank == null ? 0 : this.rank;
  }

	public Integer getCount()
	{
	  return this.count == null ? 0 : this.count;
	}
  
	public List<UnitInfo> getItems()
	{
	  // A set list is returned as is, so edits change the message; an unset one yields a fresh
	  // list on each call, and that list is never stored.
	  return this.items == null ? new ArrayList<UnitInfo>() : this.items;
	}
  public List<FlagStatus> getEntries()
  {
	return this.entries == null ? new ArrayList<FlagStatus>() : this.entries;
  }
  public List<PointInfo> getEvents()
  {
	return this.events == null ? new ArrayList<PointInfo>() : this.events;
  }
  
  public PlayerSnapshot newInstance() 
  {
	return new PlayerSnapshot();
  }
  
  @Override
  public void readExternal(ObjectInput input) throws IOException
  {
    // This instance serves as both message and schema, so GraphIOUtil fills these fields from a
    // length-delimited stream.
    GraphIOUtil.mergeDelimitedFrom(input, this, this);
  }

  @Override
  public void writeExternal(ObjectOutput output) throws IOException
  {
    GraphIOUtil.writeDelimitedTo(output, this, this);
  }
}
