/*
 * Holds an optional kind, amount and label and reads or writes them as fields numbered 10, 20 and
 * 30. mergeFrom fills the message it is given from an input, and writeTo emits only the fields
 * that are set, under the same numbers. getSchema and c both return the shared DEFAULT_INSTANCE.
 * The overridden single-letter methods forward to the typed methods after a cast. readExternal and
 * writeExternal hand this object to GraphIOUtil as both the message and its schema.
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

/**
 * All three fields are optional, and isInitialized always returns true.
 */
public final class NamedIntMessage implements o<NamedIntMessage>,v,Externalizable
{




    public static v<NamedIntMessage> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * mergeFrom and writeTo change only their message argument, never this object, so one shared
     * instance can serve every message.
     */
    static final NamedIntMessage DEFAULT_INSTANCE = new NamedIntMessage();

            
    private Integer kind;
    private Integer amount;
    private String label;

    public NamedIntMessage()
    {
        
    }

    @Override
    public String a()
    {
        return NamedIntMessage.class.getName();
    }
    /**
     * Absent values read as 0 or "", which cannot be told apart from a sent zero or an empty
     * label.
     */
    public Integer getKind()
    {
        return kind == null ? 0 : kind;
    }
                public Integer getAmount()
    {
        return amount == null ? 0 : amount;
    }
                public String getLabel()
    {
        return label == null ? "" : label;
    }
            
    /**
     * b delegates here, so each new message starts with all three fields null.
     */
    public NamedIntMessage newInstance()
    {
        return new NamedIntMessage();
    }

    public boolean isInitialized(NamedIntMessage message)
    {
        return
            
            true;
    }

    public void mergeFrom(l input, NamedIntMessage message) throws IOException
    {
        // Case numbers match writeTo, and 0 ends the loop. Unknown numbers go to input.a in the
        // default branch, and reading continues.
        for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                // Fields not seen before the end marker keep whatever value the message already
                // had.
                case 0:
                    return;
                case 10:
                    message.kind = input.i();
                    break;
                case 20:
                    message.amount = input.i();
                    break;
                // If field 30 appears twice, only the last label read is kept.
                case 30:
                    message.label = input.k();
                    break;
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    public void writeTo(p output, NamedIntMessage message) throws IOException
    {
        // Only non-null fields are written, so an unset field stays unset after a round trip.
        if(message.kind != null)
            output.c(10, message.kind, false);    

            if(message.amount != null)
            output.c(20, message.amount, false);    

            if(message.label != null)
             output.a(30,message.label, false);      

    }


	@Override
	public Object b() {
		return newInstance();
	}


	@Override
	public v<NamedIntMessage> c() {
		return DEFAULT_INSTANCE;
	}


	/**
	 * The cast throws ClassCastException when given any other message type.
	 */
	@Override
	public void a(l input, Object message) throws IOException {
		this.mergeFrom(input, (NamedIntMessage) message);
	}


	@Override
	public void a(p output, Object message) throws IOException {
		this.writeTo(output, (NamedIntMessage) message);
	}


	@Override
	public boolean a(Object message) {
		return this.isInitialized((NamedIntMessage) message);
	}


	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Reads into this object itself, so Java deserialization fills the instance in place.
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
		
	}


	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);
		
	}

}
