/*
 * Carries one optional CountInfo between this program and a peer: mergeFrom fills it from field
 * number 10, and writeFields emits it under the same number only when it is set. The static
 * instance doubles as the schema object, so getSerializer and c() hand out that one object. The
 * untyped a(...) overrides cast their Object argument and forward to mergeFrom, writeFields and
 * isComplete. readExternal and writeExternal let standard Java serialization carry the message by
 * passing this object to protostuff's GraphIOUtil as both the message and its schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class GuildDetailResponse implements com.b.a.o<GuildDetailResponse>, com.b.a.v, Externalizable
{
    /**
     * shared schema instance
     */
    static final GuildDetailResponse instance = new GuildDetailResponse();

    public static com.b.a.v<GuildDetailResponse> getSerializer()
    {
        return instance;
    }

    
    private CountInfo detail;
    

    /**
     * read fields from input
     */
    public void mergeFrom(final com.b.a.l input, final GuildDetailResponse message) throws java.io.IOException
    {
        // The loop stops once input.a(this) returns 0, and every other value is matched against
        // the field numbers. The number here must equal the one writeFields uses, or the field
        // lands in the default branch and stays unset.
        for (int tag = input.a(this); tag != 0; tag = input.a(this))
        {
            switch (tag)
            {
                // detail
                case 10:
                {
                    // The current detail is passed in along with CountInfo's default instance, and
                    // the returned object is stored in place of the old reference.
                    message.detail = input.a(message.detail, CountInfo.getDefaultInstance());
                    break;
                }
                default :
                {
                    // not a member, maybe unknown field
                	input.a(tag, this);
                    break;
                }
            }
            // switch
        }
    }

    /*
     * untyped read entry point
     */
    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        // A message of any other class makes this cast throw ClassCastException.
        mergeFrom(input, (GuildDetailResponse) message);
    }

    /*
     * fully qualified class name
     */
    @Override
    public java.lang.String a()
    {
        return GuildDetailResponse.class.getName();
    }

    /*
     * write fields to output
     */
    public void writeFields(final com.b.a.p output, final GuildDetailResponse message) throws java.io.IOException
    {
        // check and write optional field
        if (message.detail != null)
        {
            output.a(10, message.detail, CountInfo.getDefaultInstance(), false);
        }
    }

    /*
     * untyped write entry point
     */
    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeFields(output, (GuildDetailResponse) message);
    }

    /*
     * check serializable message
     */
    public boolean isComplete(final GuildDetailResponse message)
    {
        return true;
    }

    /*
     * untyped completeness check
     */
    @Override
    public boolean a(Object message)
    {
        return isComplete((GuildDetailResponse) message);
    }

    /*
     * creates a new empty message
     */
    @Override
    public Object b()
    {
        return newInstance();
    }

    /*
     * schema for this message type
     */
    @Override
    public com.b.a.v<GuildDetailResponse> c()
    {
        return instance;
    }
    
    public CountInfo getDetail()
    {
        // An unset detail yields a new CountInfo on each call, and that object is not stored, so
        // edits to it never reach this message.
        return detail == null ? new CountInfo() : detail;
    }
    

    public GuildDetailResponse newInstance()
    {
        return new GuildDetailResponse();
    }

    @Override
    public void readExternal(final ObjectInput in) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(final ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }
}
