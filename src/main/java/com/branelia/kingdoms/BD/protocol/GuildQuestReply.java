/*
 * Holds one optional IntPairMessage as field 10 of a quest reply, and the class serves as its own
 * schema through the shared INSTANCE. mergeFrom reads until field number 0, and writeTo emits info
 * only when it is set. readExternal and writeExternal pass this object to protostuff's GraphIOUtil
 * as both message and schema, so they reuse those same two methods.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class GuildQuestReply implements com.b.a.o<GuildQuestReply>,com.b.a.v,Externalizable
      {
	      static final GuildQuestReply INSTANCE = new GuildQuestReply();
	      
	 public static com.b.a.v<GuildQuestReply> schema()
	      {
	        return INSTANCE;
	      }
	          @Override
	          public String a()
	        {
	           return GuildQuestReply.class.getName();
	        }
	       public void mergeFrom(com.b.a.l input, GuildQuestReply message) throws IOException
	      {
	         for(int number=input.a(this);;number=input.a(this))
	        {
	          switch(number)
	        {
	          case 0:
	          return;
	          case 10:
	          // The existing info goes into the call together with IntPairMessage's schema, and
	          // the result becomes the new info; any other number except 0 goes to input.a(number,
	          // this).
	          message.info = input.a(message.info, com.branelia.kingdoms.BD.protocol.IntPairMessage.getSchema()); 
	          break;
	          default:
	          input.a(number, this);
	        }
	      }
	      }
	      @Override
	      public void a(com.b.a.l input, Object message) throws IOException
	      {
	          mergeFrom(input, (GuildQuestReply)message);
	      }
	      
	        public void writeTo(com.b.a.p output, GuildQuestReply message) throws IOException
	      {
	         // Nothing is written when info is null, so such a reply reads back with info still
	         // null.
	         if(message.info != null)
	        output.a( 10, message.info, com.branelia.kingdoms.BD.protocol.IntPairMessage.getSchema(), false );
	      }
	      @Override
	      public void a(com.b.a.p output, Object message) throws IOException
	      {
	         writeTo(output, (GuildQuestReply)message);
	      }
	      public boolean isInitialized(GuildQuestReply m)
	      {
	         return true;
	      }
	      @Override
	      public boolean a(Object m)
	      {
	         return isInitialized((GuildQuestReply)m);
	      }
	       
		   
	  @Override
	  public Object b(){
	    	return newInstance();
	    }
	    @Override
	    public com.b.a.v<GuildQuestReply> c()
       {
         return INSTANCE;
      }
	           
    private IntPairMessage info;
      
    public IntPairMessage getInfo()
      {
	     // A missing info yields a new IntPairMessage that is not stored, so edits to it stay
	     // outside this reply.
	     return  this.info == null ? new IntPairMessage() : this.info;
	  }
    public GuildQuestReply newInstance()
      {
	     return new GuildQuestReply();
	  }
	 
	  
  
 /**
  * Merges into this object's current fields, since it acts as both the message and the schema in
  * the call.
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
