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
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one optional Long id and a list of Long ids, written as a single entry 10 and one entry 20
 * per list element. mergeFrom creates the list when the first 20 arrives and appends each later 20
 * to it, so the order of the elements is kept. writeTo skips null elements, and it writes nothing
 * for an empty list, which therefore reads back as null. The single-letter overrides cast and
 * delegate, and Java serialization goes through protostuff's GraphIOUtil with this as the schema.
 */
public final class IdListMessage implements o<IdListMessage>, v, Externalizable
{

    /**
     * A shared static instance returned by c(); do not mutate it.
     */
    static final IdListMessage DEFAULT_INSTANCE = new IdListMessage();

    private Long id;
    private List<Long> ids;


    public IdListMessage setId(Long id)
    {
        this.id = id;
        return this;
    }
    
    /**
     * Stores the caller's list itself, so a later mergeFrom on this object appends into that same
     * list.
     */
    public IdListMessage setIds(List<Long> ids)
    {
        this.ids = ids;
        return this;
    }

    @Override
    public String a()
    {
        return IdListMessage.class.getName();
    }

    public void mergeFrom(l input, IdListMessage message) throws IOException
    {
    	for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.id = input.e();
                    break;
                case 20:
                    // Lazy creation keeps ids null when no 20 is present, so an unset list and an
                    // empty one can differ before writing.
                    if(message.ids == null)
                    	message.ids = new ArrayList<Long>();
                    // Each 20 adds one element, so list [5, 7] arrives as two entries and is
                    // rebuilt in that order.
                    message.ids.add(input.e());
                    break;
                default:
                	// Unknown nonzero numbers are handed back to input.a, and the loop continues.
                	input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(l input, Object message) throws IOException
    {
        mergeFrom(input, (IdListMessage) message);
    }

    public void writeTo(p output, IdListMessage message) throws IOException
    {
        if(message.id != null)
            output.b(10, message.id.longValue(), false);
        
        if(message.ids != null)
        {
            // Example: [1, null, 3] writes two entries and reads back as [1, 3].
            for(Long ids : message.ids)
            {
                if(ids != null)
                    output.b(20, ids.longValue(), true);
            }
        }
    }

    @Override
    public void a(p output, Object message) throws IOException
    {
        writeTo(output, (IdListMessage) message);
    }

    public boolean isInitialized(IdListMessage message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((IdListMessage) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public v<IdListMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    public IdListMessage newInstance()
    {
        return new IdListMessage();
    }


    /** Serialization **/

    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
