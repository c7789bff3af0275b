/*
 * Reads and writes a guild summary with an integer id (10), a string name (20), a string
 * description (30), an integer level (40) and an integer rank (50). The class is its own schema
 * through the shared INSTANCE, with untyped a overloads that cast and delegate to mergeFrom and
 * writeTo. mergeFrom keeps reading until field number 0, and writeTo emits only non-null fields.
 * The Externalizable methods hand this object to protostuff's GraphIOUtil so Java serialization
 * uses the same two paths.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class GuildSummary implements com.b.a.o<GuildSummary>,com.b.a.v,Externalizable
      {
	      static final GuildSummary INSTANCE = new GuildSummary();
	      
	 public static com.b.a.v<GuildSummary> schema()
	      {
	        return INSTANCE;
	      }
	          @Override
	          public String a()
	        {
	           return GuildSummary.class.getName();
	        }
	       public void mergeFrom(com.b.a.l input, GuildSummary message) throws IOException
	      {
	         // Each scalar case overwrites its field, so if id appears twice the second value is
	         // kept; unknown numbers go to input.a(number, this) and reading goes on.
	         for(int number=input.a(this);;number=input.a(this))
	        {
	          switch(number)
	        {
	          case 0:
	          return;
	          case 10:
	          message.id = input.i();
	          break;
	          case 20:
	          // Name and description both come from input.k(), and only their field numbers, 20
	          // and 30, tell them apart.
	          message.name = input.k();
	          break;
	          case 30:
	          message.description = input.k();
	          break;
	          case 40:
	          message.level = input.i();
	          break;
	          case 50:
	          message.rank = input.i();
	          break;
	          default:
	          input.a(number, this);
	        }
	      }
	      }
	      @Override
	      public void a(com.b.a.l input, Object message) throws IOException
	      {
	          mergeFrom(input, (GuildSummary)message);
	      }
	      
	        public void writeTo(com.b.a.p output, GuildSummary message) throws IOException
	      {
	         // Each null field is skipped, so a summary with only a name set writes just field 20
	         // and reads back with the other four null.
	         if(message.id != null)
	        output.c( 10, message.id, false );
	         if(message.name != null)
	        output.a( 20, message.name, false );
	         if(message.description != null)
	        output.a( 30, message.description, false );
	         if(message.level != null)
	        output.c( 40, message.level, false );
	         if(message.rank != null)
	        output.c( 50, message.rank, false );
	      }
	      @Override
	      public void a(com.b.a.p output, Object message) throws IOException
	      {
	         writeTo(output, (GuildSummary)message);
	      }
	      public boolean isInitialized(GuildSummary m)
	      {
	         return true;
	      }
	      @Override
	      public boolean a(Object m)
	      {
	         return isInitialized((GuildSummary)m);
	      }
	       
		   
	  @Override
	  public Object b(){
	    	return newInstance();
	    }
	    @Override
	    public com.b.a.v<GuildSummary> c()
       {
         return INSTANCE;
      }
	           
    private Integer id;
    private String name;
    private String description;
    private Integer level;
    private Integer rank;
      
    /**
     * Returns 0 in place of a null id.
     */
    public Integer getId()
      {
	     return  this.id == null ? 0 : this.id;
	  }
    public String getName()
      {
	     // Returns an empty string instead of null, so a summary without field 20 still gives a
	     // usable name.
	     return  this.name == null ? "" : this.name;
	  }
    public String getDescription()
      {
	     return  this.description == null ? "" : this.description;
	  }
    /**
     * A missing level reads as 0 here, which cannot be told apart from a level actually sent as 0.
     */
    public Integer getLevel()
      {
	     return  this.level == null ? 0 : this.level;
	  }
  public GuildSummary newInstance()
      {
	     return new GuildSummary();
	  }
	 
	  
  
 /**
  * Uses this instance as target and schema, so decoded fields are merged into whatever it already
  * holds.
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
