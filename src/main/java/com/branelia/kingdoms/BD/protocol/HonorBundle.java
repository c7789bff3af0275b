/*
 * Holds a bundle message with an IntPair header, a list of EgMessage items and an optional count,
 * and supplies its own read and write logic. The shared DEFAULT_INSTANCE is handed out by
 * getSchema() and c(). mergeFrom fills a target instance from input, and writeTo emits the fields
 * that are set. The one-letter overrides at the bottom only cast their Object argument and forward
 * to the typed methods, so any other class fails with ClassCastException. readExternal and
 * writeExternal route Java serialization through protostuff's GraphIOUtil, with this object passed
 * as both the message and the codec.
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
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class HonorBundle implements o<HonorBundle>, v, Externalizable
{

    public static v<HonorBundle> getSchema()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single shared instance. mergeFrom and writeTo act on the message passed in, so using this
     * object as the codec leaves its own fields untouched.
     */
    static final HonorBundle DEFAULT_INSTANCE = new HonorBundle();
    
    private IntPair bundleInfo;
    private List<EgMessage> items;
    private Integer count;

    public HonorBundle()
    {
        
    }


    // getters

    // items

    public List<EgMessage> getItems()
    {
        // An absent list yields a fresh empty list that is not stored, so anything added to it on
        // an unset message is lost.
        return items == null ? new ArrayList<EgMessage>() : items;
    }

    

    // java serialization
    
    public void readExternal(ObjectInput in) throws IOException
    {
        GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // message method

    public void mergeFrom(l input, HonorBundle message) throws IOException
    {
        // Loops until the input yields 0. Each case 20 appends one new EgMessage, so repeated
        // occurrences accumulate, while cases 10 and 30 replace the previous value. Any other
        // number goes to input.a(number, this).
        for(int number = input.a(this);; number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    // The current bundleInfo is passed in together with the IntPair codec, and the
                    // returned object replaces the field.
                    message.bundleInfo = input.a(message.bundleInfo, IntPair.serializer());
                    break;
                case 20:
                    if(message.items == null)
                        message.items = new ArrayList<EgMessage>();
                    message.items.add(input.a(null, EgMessage.parser()));
                    break;
                case 30:
                    message.count = input.i();
                    break;
                default:
                    input.a(number, this);
                    break;
            }   
        }
    }

    

    /**
     * Writes only non-null fields, in the order 10, 20, 30. Null entries in items are skipped, so
     * a list of [a, null, b] writes two 20 entries.
     */
    public void writeTo(p output, HonorBundle message) throws IOException
    {
        if(message.bundleInfo != null)
             output.a(10, message.bundleInfo, IntPair.serializer(), false);


        if(message.items != null)
        {
            for(EgMessage items : message.items)
            {
                if(items != null)
                    output.a(20, items, EgMessage.parser(), true);
            }
        }

        if(message.count != null)
            output.c(30, message.count, false);
    }

    @Override
    public String a()
    {
        return HonorBundle.class.getName();
    }

    public boolean isInitialized(HonorBundle message)
    {
        return true;
    }
    

    public HonorBundle newInstance()
    {
        return new HonorBundle();
    }

    @Override
    public void a(l input, Object objOut)
            throws IOException
    {
        mergeFrom(input, (HonorBundle) objOut);
        
    }

    @Override
    public void a(p output, Object objOut)
            throws IOException
    {
        writeTo(output, (HonorBundle) objOut);
        
    }

    @Override
    public boolean a(Object objOut)
    {
        return isInitialized((HonorBundle) objOut);
    }

    @Override
    public Object b()
    {
        return newInstance();
    
    }

    @Override
    public v<HonorBundle> c()
    {
        return DEFAULT_INSTANCE;
    }


}
