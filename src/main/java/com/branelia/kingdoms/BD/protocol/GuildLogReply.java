/*
 * Carries the same three fields as GuildLogList under the same numbers: an IntPair header as 10,
 * repeated GuildLogEntry entries as 20 and an integer count as 30. The shared INSTANCE serves as
 * the schema. mergeFrom reads fields until number 0, writeTo emits the non-null ones, and the
 * Externalizable methods pass this object to protostuff's GraphIOUtil as message and schema so
 * Java serialization reuses both paths.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class GuildLogReply implements com.b.a.o<GuildLogReply>,com.b.a.v,Externalizable
      {
	      static final GuildLogReply INSTANCE = new GuildLogReply();
	      
	 public static com.b.a.v<GuildLogReply> schema()
	      {
	        return INSTANCE;
	      }
	          @Override
	          public String a()
	        {
	           return GuildLogReply.class.getName();
	        }
	       public void mergeFrom(com.b.a.l input, GuildLogReply message) throws IOException
	      {
	         // Each pass handles one field number: 10 replaces the header with the call's result,
	         // 20 appends an entry, 30 overwrites count so the last one wins, and 0 ends the read.
	         for(int number=input.a(this);;number=input.a(this))
	        {
	          switch(number)
	        {
	          case 0:
	          return;
	          case 10:
	          message.header = input.a(message.header, com.branelia.kingdoms.BD.protocol.IntPair.serializer()); 
	          break;
	          case 20:
	          // The entries list is only created when a field 20 appears, so a reply without
	          // entries keeps it null.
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
	          mergeFrom(input, (GuildLogReply)message);
	      }
	      
	        public void writeTo(com.b.a.p output, GuildLogReply message) throws IOException
	      {
	         // The header is written with the same IntPair serializer that mergeFrom reads it
	         // with, so the two must stay paired if either changes.
	         if(message.header != null)
	        output.a( 10, message.header, com.branelia.kingdoms.BD.protocol.IntPair.serializer(), false );
	         // Null elements are not written, so a list of [x, null] reads back as [x].
	         if(message.entries != null )
	         for(GuildLogEntry item : message.entries)
	         if(item != null)
	        output.a( 20, item, com.branelia.kingdoms.BD.protocol.GuildLogEntry.getSerializer(), true );
	         // Count is skipped when null, which keeps it absent instead of writing 0.
	         if(message.count != null)
	        output.c( 30, message.count, false );
	      }
	      @Override
	      public void a(com.b.a.p output, Object message) throws IOException
	      {
	         writeTo(output, (GuildLogReply)message);
	      }
	      public boolean isInitialized(GuildLogReply m)
	      {
	         return true;
	      }
	      @Override
	      public boolean a(Object m)
	      {
	         return isInitialized((GuildLogReply)m);
	      }
	       
		   
	  @Override
	  public Object b(){
	    	return newInstance();
	    }
	    @Override
	    public com.b.a.v<GuildLogReply> c()
       {
         return INSTANCE;
      }
	           
    private IntPair header;
    private List<GuildLogEntry> entries;
    private Integer count;
      
    /**
     * Returns the stored list when present; otherwise a new empty ArrayList, which is discarded
     * since it is not assigned back.
     */
    public List<GuildLogEntry> getEntries()
      {
	     return  this.entries == null ? new ArrayList<GuildLogEntry>() : this.entries;
	  }
  public GuildLogReply newInstance()
      {
	     return new GuildLogReply();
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
