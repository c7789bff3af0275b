/*
 * Holds one optional NamedIntMessage under field number 10. mergeFrom reads it and writeTo writes
 * it, both with the NamedIntMessage schema. The untyped a(...) overrides cast their argument and
 * pass it to the typed methods. readExternal and writeExternal give this object to GraphIOUtil as
 * both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class GuildVoiceReply implements com.b.a.o<GuildVoiceReply>,com.b.a.v,Externalizable
      {
	      /**
	       * schema() and c() both return this one shared instance instead of creating a new one.
	       */
	      static final GuildVoiceReply INSTANCE = new GuildVoiceReply();
	      
	 public static com.b.a.v<GuildVoiceReply> schema()
	      {
	        return INSTANCE;
	      }
	          @Override
	          public String a()
	        {
	           return GuildVoiceReply.class.getName();
	        }
	       public void mergeFrom(com.b.a.l input, GuildVoiceReply message) throws IOException
	      {
	         // The loop stops only when input.a(this) returns 0. On a repeated number 10, the
	         // current info is passed back in, and the result replaces it.
	         for(int number=input.a(this);;number=input.a(this))
	        {
	          switch(number)
	        {
	          case 0:
	          return;
	          case 10:
	          message.info = input.a(message.info, com.branelia.kingdoms.BD.protocol.NamedIntMessage.getSchema()); 
	          break;
	          default:
	          input.a(number, this);
	        }
	      }
	      }
	      @Override
	      public void a(com.b.a.l input, Object message) throws IOException
	      {
	          mergeFrom(input, (GuildVoiceReply)message);
	      }
	      
	        public void writeTo(com.b.a.p output, GuildVoiceReply message) throws IOException
	      {
	         // When info is null no field is written, so an empty reply has no fields.
	         if(message.info != null)
	        output.a( 10, message.info, com.branelia.kingdoms.BD.protocol.NamedIntMessage.getSchema(), false );
	      }
	      @Override
	      public void a(com.b.a.p output, Object message) throws IOException
	      {
	         writeTo(output, (GuildVoiceReply)message);
	      }
	      /**
	       * No field is required, so this returns true even when info is missing.
	       */
	      public boolean isInitialized(GuildVoiceReply m)
	      {
	         return true;
	      }
	      @Override
	      public boolean a(Object m)
	      {
	         return isInitialized((GuildVoiceReply)m);
	      }
	       
		   
	  @Override
	  public Object b(){
	    	return newInstance();
	    }
	    @Override
	    public com.b.a.v<GuildVoiceReply> c()
       {
         return INSTANCE;
      }
	           
    private NamedIntMessage info;
      
    public NamedIntMessage getInfo()
      {
	     // When info is missing, every call builds a new NamedIntMessage that is never stored, so
	     // changes to it are lost.
	     return  this.info == null ? new NamedIntMessage() : this.info;
	  }
    public GuildVoiceReply newInstance()
      {
	     return new GuildVoiceReply();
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
