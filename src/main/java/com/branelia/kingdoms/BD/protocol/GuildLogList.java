/*
 * Reads and writes a log list message made of an IntPair header as field 10, repeated
 * GuildLogEntry entries as field 20 and an integer count as field 30. The class is both message
 * and schema, with the shared INSTANCE returned by schema() and c(). Decoding goes through
 * mergeFrom's loop until field number 0. Encoding goes through writeTo, which skips null fields
 * and null entries, and readExternal and writeExternal reuse both through protostuff's
 * GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class GuildLogList implements com.b.a.o<GuildLogList>,com.b.a.v,Externalizable
{
	static final GuildLogList INSTANCE = new GuildLogList();
 public static com.b.a.v<GuildLogList> schema()
      {
        return INSTANCE;
      }
	          @Override
	          public String a()
        {
           return GuildLogList.class.getName();
        }
	       public void mergeFrom(com.b.a.l input, GuildLogList message) throws IOException
	      {
	         for(int number=input.a(this);;number=input.a(this))
	        {
	          switch(number)
	        {
	          case 0:
	          return;
	          case 10:
	          // Passes the current header along with IntPair's serializer and keeps whatever is
	          // returned.
	          message.header = input.a(message.header, IntPair.serializer()); 
	          break;
	          case 20:
	          // Entries are appended in stream order, one per field 20, and the list exists only
	          // once the first entry arrives.
	          if( message.entries == null )
	           message.entries = new ArrayList<com.branelia.kingdoms.BD.protocol.GuildLogEntry>();
	          message.entries.add(input.a(null, com.branelia.kingdoms.BD.protocol.GuildLogEntry.getSerializer()));
	          break;
	          case 30:
	          message.count = input.i();
	          break;
	          default:
	          input.a(number, this);
	        }
	      }
	      }
	      @Override
	      public void a(com.b.a.l input, Object message) throws IOException
	      {
	          mergeFrom(input, (GuildLogList)message);
    }
	      
	        public void writeTo(com.b.a.p output, GuildLogList message) throws IOException
	      {
	         // Fields are written in the order 10, 20, 30, while reading handles each number in
	         // its own case, so it does not depend on that order.
	         if(message.header != null)
	        output.a( 10, message.header, IntPair.serializer(), false );
	         // Null entries are skipped, so three entries with one null read back as two.
	         if(message.entries != null )
	         for(GuildLogEntry item : message.entries)
	         if(item != null)
	        output.a( 20, item, com.branelia.kingdoms.BD.protocol.GuildLogEntry.getSerializer(), true );
	         // A null count is omitted, and a later read leaves count null rather than 0.
	         if(message.count != null)
	        output.c( 30, message.count, false );
	      }
	      @Override
	      public void a(com.b.a.p output, Object message) throws IOException
	      {
	         writeTo(output, (GuildLogList)message);
	      }
	      public boolean isInitialized(GuildLogList m)
	      {
	         return true;
	      }
	      @Override
	      public boolean a(Object m)
	      {
	         return isInitialized((GuildLogList)m);
	      }
	      
	  @Override
	  public Object b(){
	    	return newInstance();
	    }
	    @Override
	    public com.b.a.v<GuildLogList> c()
       {
         return INSTANCE;
      }
          private IntPair header;
	    private List<com.branelia.kingdoms.BD.protocol.GuildLogEntry> entries;
	    private Integer  count;
    public List<com.branelia.kingdoms.BD.protocol.GuildLogEntry> getEntries()
      {
	     // With no entries read, callers get a new empty list on each call, and that list is not
	     // kept on the message.
	     return  this.entries == null ? new ArrayList<com.branelia.kingdoms.BD.protocol.GuildLogEntry>() : this.entries;
	  }
 public GuildLogList newInstance()
      {
	     return new GuildLogList();
	  }
	  
 public void readExternal(ObjectInput in) throws IOException
    {
         io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }
      }
