/*
 * Holds up to four nested messages and acts as its own schema. mergeFrom fills fields by matching
 * each number from the input against 10, 20, 40 and 50, and writeTo emits the same numbers for
 * each non-null field. The a, b and c overrides forward to the typed methods, create and DEFAULT,
 * so one instance serves both as a message and as the schema that reads and writes it. Java
 * serialization reuses that path through GraphIOUtil, with this passed as both message and schema.
 * A null field means absent, and the getters substitute a new empty object rather than null.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CompositeRecord implements com.b.a.o<CompositeRecord>, com.b.a.v, Externalizable
{

    /**
     * Single shared instance returned by c().
     */
    static final CompositeRecord DEFAULT = new CompositeRecord();

    private HeroInfo2 header;
    private ProfileInfo3 body;
    private MachineBoardMessage footer;
    private ArmyGroup trailer;

    @Override
    public String a()
    {
        return CompositeRecord.class.getName();
    }

    public void mergeFrom(com.b.a.l input, CompositeRecord message) throws IOException
    {
        // A number is read before each pass and 0 ends the loop, so fields missing from the input
        // keep whatever values message already had. Example: the numbers 20 then 0 set only body
        // and return.
        for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    // The current header is passed in together with HeroInfo2's schema, and the
                    // result replaces the field.
                    message.header = input.a(message.header, HeroInfo2.serializer());
                    break;

                case 20:
                    message.body = input.a(message.body, ProfileInfo3.serializer());
                    break;

                case 40:
                    message.footer = input.a(message.footer, MachineBoardMessage.getSchema());
                    break;

                case 50:
                    message.trailer = input.a(message.trailer, ArmyGroup.getSerializer());
                    break;

                // Numbers with no case here, including 30, are handed back to input with this
                // schema instead of being stored.
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        this.mergeFrom(input, (CompositeRecord)message);
    }

    /**
     * Writes fields in ascending number order and skips null ones, so a record with no fields set
     * makes no output calls.
     */
    public void writeTo(com.b.a.p output, CompositeRecord message) throws IOException
    {
        if(message.header!=null)
            output.a(10, message.header, HeroInfo2.serializer(), false);

        if(message.body!=null)
            output.a(20, message.body, ProfileInfo3.serializer(), false);

        if(message.footer!=null)
            output.a(40, message.footer, MachineBoardMessage.getSchema(), false);

        if(message.trailer!=null)
            output.a(50, message.trailer, ArmyGroup.getSerializer(), false);

    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        this.writeTo(output, (CompositeRecord)message);
    }

    /**
     * No field is required, so every record counts as initialized.
     */
    public boolean isInitialized(CompositeRecord message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return this.isInitialized((CompositeRecord)message);
    }

    @Override
    public Object b()
    {
        return this.create();
    }

    @Override
    public com.b.a.v<CompositeRecord> c()
    {
        return DEFAULT;
    }

    // getters

    public HeroInfo2 getHeader()
    {
        // A missing header yields a fresh HeroInfo2 on each call, and that object is not stored,
        // so changes made to it are lost. The other three getters behave the same way.
        return header==null?new HeroInfo2():header;
    }

    public ProfileInfo3 getBody()
    {
        return body==null?new ProfileInfo3():body;
    }

    public MachineBoardMessage getFooter()
    {
        return footer==null?new MachineBoardMessage():footer;
    }

    public ArmyGroup getTrailer()
    {
        return trailer==null?new ArmyGroup():trailer;
    }

    public CompositeRecord create()
    {
        return new CompositeRecord();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Externalizable deserialization first builds the object with the implicit public no-arg
        // constructor, then this fills it by running mergeFrom on a length-delimited message.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }


}
