/*
 * Reads and writes a message holding two integer counts and a list of GuildStats items. The class
 * acts both as the message and as its own schema through the shared INSTANCE. Decoding runs
 * through mergeFrom, which loops over numbered fields until it gets 0. Encoding runs through
 * writeTo, which emits only non-null fields, and the untyped a overloads cast and delegate to
 * these two. readExternal and writeExternal hand this object to protostuff's GraphIOUtil as both
 * message and schema, so Java serialization ends up in the same mergeFrom and writeTo paths.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class GuildDonateList implements com.b.a.o<GuildDonateList>,com.b.a.v,Externalizable
      {
	      /**
	       * Single shared instance returned by schema() and c(); it serves as the schema object,
	       * while fresh messages come from newInstance().
	       */
	      static final GuildDonateList INSTANCE = new GuildDonateList();
	      
	 public static com.b.a.v<GuildDonateList> schema()
	      {
	        return INSTANCE;
	      }
	          @Override
	          public String a()
	        {
	           return GuildDonateList.class.getName();
	        }
	       public void mergeFrom(com.b.a.l input, GuildDonateList message) throws IOException
	      {
	         // Fields 10 and 20 are overwritten on each occurrence, so with duplicates the last
	         // value read wins. Field 70 appends one GuildStats per occurrence in stream order,
	         // and any other number goes to input.a(number, this) before the loop continues.
	         for(int number=input.a(this);;number=input.a(this))
	        {
	          switch(number)
	        {
	          case 0:
	          return;
	          case 10:
	          message.donorCount = input.i();
	          break;
	          case 20:
	          message.total = input.i();
	          break;
	          case 70:
	          // The list is created on the first field 70, so a message with no items keeps items
	          // null rather than empty.
	          if( message.items == null )
	           message.items = new ArrayList<com.branelia.kingdoms.BD.protocol.GuildStats>();
	          message.items.add(input.a(null, com.branelia.kingdoms.BD.protocol.GuildStats.getSerializer()));
	          break;
	          default:
	          input.a(number, this);
	        }
	      }
	      }
	      @Override
	      public void a(com.b.a.l input, Object message) throws IOException
	      {
	          mergeFrom(input, (GuildDonateList)message);
	      }
	      
	        public void writeTo(com.b.a.p output, GuildDonateList message) throws IOException
	      {
	         // Null fields write nothing, so a message that never received field 10 reads back
	         // with donorCount still null.
	         if(message.donorCount != null)
	        output.c( 10, message.donorCount, false );
	         if(message.total != null)
	        output.c( 20, message.total, false );
	         if(message.items != null )
	         for(GuildStats item : message.items)
	         if(item != null)
	        output.a( 70, item, com.branelia.kingdoms.BD.protocol.GuildStats.getSerializer(), true );
	      }
	      @Override
	      public void a(com.b.a.p output, Object message) throws IOException
	      {
	         writeTo(output, (GuildDonateList)message);
	      }
	      public boolean isInitialized(GuildDonateList m)
	      {
	         return true;
	      }
	      @Override
	      public boolean a(Object m)
	      {
	         return isInitialized((GuildDonateList)m);
	      }
	       
		   
	  @Override
	  public Object b(){
	    	return newInstance();
	    }
	    @Override
	    public com.b.a.v<GuildDonateList> c()
       {
         return INSTANCE;
      }
	           
    private Integer donorCount;
    private Integer total;
    private List<com.branelia.kingdoms.BD.protocol.GuildStats> items;
      
    /**
     * Returns donorCount, giving 0 when it is null.
     */
    public Integer getId()
      {
	     return  this.donorCount == null ? 0 : this.donorCount;
	  }
    public Integer getLevel()
      {
	     return  this.total == null ? 0 : this.total;
	  }
    public List<com.branelia.kingdoms.BD.protocol.GuildStats> getRequirements()
      {
	     // A null list yields a new empty ArrayList that is not stored, so adding to it leaves the
	     // message unchanged.
	     return  this.items == null ? new ArrayList<com.branelia.kingdoms.BD.protocol.GuildStats>() : this.items;
	  }
  public GuildDonateList newInstance()
      {
	     return new GuildDonateList();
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
