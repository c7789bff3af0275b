/*
 * Carries a nullable index, title, summary and a com.b.a.b value, and is its own schema, so one
 * object both holds the data and reads and writes it. writeTo emits the numbers 10, 20, 30 and 40
 * for the non-null fields, and mergeFrom maps the same numbers back. Every other number goes back
 * to the input. Setters assign a field and return this, and this class has no getters, so within
 * it the fields are read only by writeTo.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class IndexedTitleRecord implements com.b.a.o<IndexedTitleRecord>, com.b.a.v, Externalizable
{

    /**
     * Returned by c() as the shared instance.
     */
    static final IndexedTitleRecord DEFAULT = new IndexedTitleRecord();

    private Integer index;
    private String title;
    private String summary;
    private com.b.a.b extra;

    /**
     * Keeps the given reference. If it is null, writeTo leaves extra out.
     */
    public IndexedTitleRecord setExtra(com.b.a.b extra)
    {
        this.extra = extra;

        return this;
    }

    public IndexedTitleRecord setIndex(Integer index)
    {
        this.index = index;

        return this;
    }

    public IndexedTitleRecord setTitle(String title)
    {
        this.title = title;

        return this;
    }

    @Override
    public String a()
    {
        return IndexedTitleRecord.class.getName();
    }

    public void mergeFrom(com.b.a.l input, IndexedTitleRecord message) throws IOException
    {
        // Each pass takes the next number and 0 returns. A number seen twice keeps its last value,
        // since each case just assigns.
        for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.index = input.i();
                    break;

                case 20:
                    message.title = input.k();
                    break;

                case 30:
                    message.summary = input.k();
                    break;

                case 40:
                    message.extra = input.l();
                    break;

                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        this.mergeFrom(input, (IndexedTitleRecord)message);
    }

    /**
     * Field order follows the numbers and nulls are skipped, so a fresh instance writes no fields.
     */
    public void writeTo(com.b.a.p output, IndexedTitleRecord message) throws IOException
    {
        if(message.index!=null)
            output.c(10, message.index, false);

        if(message.title!=null)
            output.a(20, message.title, false);

        if(message.summary!=null)
            output.a(30, message.summary, false);

        if(message.extra!=null)
            output.a(40, message.extra, false);

    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        this.writeTo(output, (IndexedTitleRecord)message);
    }

    /**
     * Nothing is required, so this returns true for every message.
     */
    public boolean isInitialized(IndexedTitleRecord message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return this.isInitialized((IndexedTitleRecord)message);
    }

    public IndexedTitleRecord setSummary(String summary)
    {
        this.summary = summary;

        return this;
    }


    @Override
    public Object b()
    {
        return this.create();
    }

    @Override
    public com.b.a.v<IndexedTitleRecord> c()
    {
        return DEFAULT;
    }

    /**
     * Backs b(), giving a fresh empty record for the caller to fill.
     */
    public IndexedTitleRecord create()
    {
        return new IndexedTitleRecord();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Called by Java deserialization after the implicit public no-arg constructor. It reads a
        // length-delimited message into this.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }


}
