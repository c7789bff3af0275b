/*
 * Carries one record of seven optional fields. time is a Long under number 10. sourceId, amount,
 * level, count and total are Integers under numbers 20, 30, 40, 60 and 70. eventType is a
 * GuildDonateLogEventType sent as its code under number 50. mergeFrom fills a target message,
 * writeTo sends the non-null fields, and the getters return 0, or GUILD_DONATE_LOG_EVENT_EFFECT
 * for the event type, when a field is null. The class is its own schema, and Java serialization
 * goes through GraphIOUtil.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class GuildDonateLog implements com.b.a.o<GuildDonateLog>,com.b.a.v,Externalizable
      {
	      /**
	       * Returned by both schema() and c(). Reading writes only into the message argument,
	       * never into this instance.
	       */
	      static final GuildDonateLog INSTANCE = new GuildDonateLog();
	      
	 public static com.b.a.v<GuildDonateLog> schema()
	      {
	        return INSTANCE;
	      }
	          @Override
	          public String a()
	        {
	           return GuildDonateLog.class.getName();
	        }
	       public void mergeFrom(com.b.a.l input, GuildDonateLog message) throws IOException
	      {
	         // Stops when input.a(this) returns 0. Each recognised number assigns its field, so a
	         // number seen twice keeps the last value read.
	         for(int number=input.a(this);;number=input.a(this))
	        {
	          switch(number)
	        {
	          case 0:
	          return;
	          case 10:
	          message.time = input.e();
	          break;
	          case 20:
	          message.sourceId = input.i();
	          break;
	          case 30:
	          message.amount = input.i();
	          break;
	          case 40:
	          message.level = input.i();
	          break;
	          case 50:
	          // The value from input.j() is turned into an enum by fromCode, and writeTo sends
	          // eventType.code back. The event type therefore travels as its code in both
	          // directions.
	          message.eventType = com.branelia.kingdoms.BD.protocol.GuildDonateLogEventType.fromCode(input.j());
	          break;
	          case 60:
	          message.count = input.i();
	          break;
	          case 70:
	          message.total = input.i();
	          break;
	          default:
	          // Any number other than 0 and 10 to 70 in steps of 10 is forwarded to
	          // input.a(number, this), and no field changes.
	          input.a(number, this);
	        }
	      }
	      }
	      @Override
	      public void a(com.b.a.l input, Object message) throws IOException
	      {
	          mergeFrom(input, (GuildDonateLog)message);
	      }
	      
	        public void writeTo(com.b.a.p output, GuildDonateLog message) throws IOException
	      {
	         // Fields are written in number order, and null ones are omitted. The Long time uses
	         // output.b, the Integers use output.c, and the enum code uses output.a.
	         if(message.time != null)
	        output.b( 10, message.time, false );
	         if(message.sourceId != null)
	        output.c( 20, message.sourceId, false );
	         if(message.amount != null)
	        output.c( 30, message.amount, false );
	         if(message.level != null)
	        output.c( 40, message.level, false );
	         if(message.eventType != null)
	        output.a( 50, message.eventType.code, false );
	         if(message.count != null)
	        output.c( 60, message.count, false );
	         if(message.total != null)
	        output.c( 70, message.total, false );
	      }
	      @Override
	      public void a(com.b.a.p output, Object message) throws IOException
	      {
	         writeTo(output, (GuildDonateLog)message);
	      }
	      public boolean isInitialized(GuildDonateLog m)
	      {
	         return true;
	      }
	      @Override
	      public boolean a(Object m)
	      {
	         return isInitialized((GuildDonateLog)m);
	      }
	       
		   
	  @Override
	  public Object b(){
	    	return newInstance();
	    }
	    @Override
	    public com.b.a.v<GuildDonateLog> c()
       {
         return INSTANCE;
      }
	           
    /**
     * All seven fields start as null and are set only by mergeFrom, which uses the same numbers
     * that writeTo emits.
     */
    private Long time;
    private Integer sourceId;
    private Integer amount;
    private Integer level;
    private GuildDonateLogEventType eventType;
    private Integer count;
    private Integer total;
      
    public Long getTime()
      {
	     // time is unboxed only when it is non-null. An absent time reads as 0, so a caller cannot
	     // tell it apart from an explicit 0.
	     return  this.time == null ? 0 : this.time;
	  }
    public Integer getSourceId()
      {
	     return  this.sourceId == null ? 0 : this.sourceId;
	  }
    public Integer getAmount()
      {
	     return  this.amount == null ? 0 : this.amount;
	  }
    public Integer getLevel()
      {
	     return  this.level == null ? 0 : this.level;
	  }
    public GuildDonateLogEventType getEventType()
      {
	     // When no event type was read, this returns GUILD_DONATE_LOG_EVENT_EFFECT. It matches the
	     // value returned when that type was actually sent.
	     return  this.eventType == null ? GuildDonateLogEventType.GUILD_DONATE_LOG_EVENT_EFFECT : this.eventType;
	  }
    public Integer getCount()
      {
	     return  this.count == null ? 0 : this.count;
	  }
    public Integer getTotal()
      {
	     return  this.total == null ? 0 : this.total;
	  }
    /**
     * b() calls this, so each call produces a new record with every field null.
     */
    public GuildDonateLog newInstance()
      {
	     return new GuildDonateLog();
	  }
	 
	  
  
 public void readExternal(ObjectInput in) throws IOException
    {
         // Merges the stream into this record, so fields missing from the input keep their current
         // values.
         io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }
      }
