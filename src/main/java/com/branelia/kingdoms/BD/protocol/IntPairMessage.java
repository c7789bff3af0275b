/*
 * Carries two optional integers and also acts as its own serialization schema. getSchema and c()
 * hand out the shared DEFAULT_INSTANCE, whose mergeFrom and writeTo work on the message passed in
 * rather than on itself. Unset fields stay null, are not written, and read back as 0 through the
 * getters.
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

public final class IntPairMessage implements o<IntPairMessage>,v,Externalizable
{




    public static v<IntPairMessage> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared by all callers; mergeFrom and writeTo touch only their message argument, so using it
     * as the schema leaves its own fields as they are.
     */
    static final IntPairMessage DEFAULT_INSTANCE = new IntPairMessage();

            
    private Integer minValue;
    private Integer maxValue;

    public IntPairMessage()
    {
        
    }

    @Override
    public String a()
    {
        return IntPairMessage.class.getName();
    }
    public Integer getMinValue()
    {
        // Returns 0 both when the field is unset and when it holds 0, so the two cases cannot be
        // told apart here.
        return minValue == null ? 0 : minValue;
    }
                public Integer getMaxValue()
    {
        return maxValue == null ? 0 : maxValue;
    }
            
    public IntPairMessage newInstance()
    {
        return new IntPairMessage();
    }

    public boolean isInitialized(IntPairMessage message)
    {
        return
            
            true;
    }

    public void mergeFrom(l input, IntPairMessage message) throws IOException
    {
        // The value from input.a(this) picks the field: 10 and 20 set min and max, a repeated
        // number overwrites the earlier value, 0 ends the loop, and any other number is passed
        // back through input.a(number, this).
        for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.minValue = input.i();
                    break;
                case 20:
                    message.maxValue = input.i();
                    break;
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    public void writeTo(p output, IntPairMessage message) throws IOException
    {
        // Null fields are skipped, so an instance fresh from newInstance writes nothing.
        if(message.minValue != null)
            output.c(10, message.minValue, false);    

            if(message.maxValue != null)
            output.c(20, message.maxValue, false);    

    }


	@Override
	public Object b() {
		return newInstance();
	}


	@Override
	public v<IntPairMessage> c() {
		return DEFAULT_INSTANCE;
	}


	@Override
	public void a(l input, Object message) throws IOException {
		this.mergeFrom(input, (IntPairMessage) message);
	}


	@Override
	public void a(p output, Object message) throws IOException {
		this.writeTo(output, (IntPairMessage) message);
	}


	@Override
	public boolean a(Object message) {
		return this.isInitialized((IntPairMessage) message);
	}


	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// GraphIOUtil reads a length-delimited message into this object, with the same object also
		// passed as the schema.
		GraphIOUtil.mergeDelimitedFrom(in, this, this);
		
	}


	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		GraphIOUtil.writeDelimitedTo(out, this, this);		
	}

}
