/*
 * Wraps one optional PlayerDetail as field 10 of a reply message, and the class doubles as its own
 * schema via the shared INSTANCE. mergeFrom loops until it sees field number 0, and writeTo emits
 * info only when it is set. readExternal and writeExternal route Java serialization through
 * protostuff's GraphIOUtil into those same two methods.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class GuildDonateReply implements com.b.a.o<GuildDonateReply>,com.b.a.v,Externalizable
      {
	      static final GuildDonateReply INSTANCE = new GuildDonateReply();
	      
	 public static com.b.a.v<GuildDonateReply> schema()
	      {
	        return INSTANCE;
	      }
	          @Override
	          public String a()
	        {
	           return GuildDonateReply.class.getName();
	        }
	       public void mergeFrom(com.b.a.l input, GuildDonateReply message) throws IOException
	      {
	         for(int number=input.a(this);;number=input.a(this))
	        {
	          switch(number)
	        {
	          case 0:
	          return;
	          case 10:
	          // The current info is passed in together with PlayerDetail's schema, and the
	          // returned object replaces it; a repeated field 10 goes through this step again.
	          message.info = input.a(message.info, com.branelia.kingdoms.BD.protocol.PlayerDetail.getSchema()); 
	          break;
	          default:
	          input.a(number, this);
	        }
	      }
	      }
	      @Override
	      public void a(com.b.a.l input, Object message) throws IOException
	      {
	          mergeFrom(input, (GuildDonateReply)message);
	      }
	      
	        public void writeTo(com.b.a.p output, GuildDonateReply message) throws IOException
	      {
	         // An unset info writes nothing, so the reply reads back with info still null.
	         if(message.info != null)
	        output.a( 10, message.info, com.branelia.kingdoms.BD.protocol.PlayerDetail.getSchema(), false );
	      }
	      @Override
	      public void a(com.b.a.p output, Object message) throws IOException
	      {
	         writeTo(output, (GuildDonateReply)message);
	      }
	      public boolean isInitialized(GuildDonateReply m)
	      {
	         return true;
	      }
	      @Override
	      public boolean a(Object m)
	      {
	         return isInitialized((GuildDonateReply)m);
	      }
	       
		   
	  @Override
	  public Object b(){
	    	return newInstance();
	    }
	    @Override
	    public com.b.a.v<GuildDonateReply> c()
       {
         return INSTANCE;
      }
	           
    private PlayerDetail info;
      
    public PlayerDetail getInfo()
      {
	     // When info is null, a new PlayerDetail is returned but not stored, so changes made to it
	     // do not reach this reply.
	     return  this.info == null ? new PlayerDetail() : this.info;
	  }
    public GuildDonateReply newInstance()
      {
	     return new GuildDonateReply();
	  }
	 
	  
  
 /**
  * Uses this object as both the target message and the schema, so the delimited data is merged
  * into the current fields rather than into a new instance.
  */
 public void readExternal(ObjectInput in) throws IOException
    {
         io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }
      }
