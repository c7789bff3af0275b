/*
 * Holds a label, an amount, a quantity, a level and a note, each nullable, and is its own schema.
 * mergeFrom and writeTo share the numbers 10, 20, 30 and 40 for the first four fields and 100 for
 * note. Any number between 40 and 100 matches no case and goes to the default branch. Setters
 * assign one field and return this for chaining. The a, b and c overrides send the generic calls
 * to mergeFrom, writeTo, create and DEFAULT.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ResourceEntry implements com.b.a.o<ResourceEntry>, com.b.a.v, Externalizable
{

    /**
     * Shared instance returned by c().
     */
    static final ResourceEntry DEFAULT = new ResourceEntry();

    private String label;
    private Integer amount;
    private Integer quantity;
    private Integer level;
    private String note;

    public ResourceEntry setAmount(Integer amount)
    {
        this.amount = amount;

        return this;
    }

    public ResourceEntry setLabel(String label)
    {
        this.label = label;

        return this;
    }

    @Override
    public String a()
    {
        return ResourceEntry.class.getName();
    }

    public void mergeFrom(com.b.a.l input, ResourceEntry message) throws IOException
    {
        // Loops until the number 0, and fields that are not matched keep their previous values.
        // Example: 10, 100, 0 sets label and note only.
        for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    message.label = input.k();
                    break;

                case 20:
                    message.amount = input.i();
                    break;

                case 30:
                    message.quantity = input.i();
                    break;

                case 40:
                    message.level = input.i();
                    break;

                // note is the only field outside the 10 to 40 run, and writeTo uses the same
                // number 100 for it.
                case 100:
                    message.note = input.k();
                    break;

                // Other numbers, such as 50, go back to input with this schema.
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        this.mergeFrom(input, (ResourceEntry)message);
    }

    /**
     * Writes the non-null fields in ascending number order, ending with note at 100.
     */
    public void writeTo(com.b.a.p output, ResourceEntry message) throws IOException
    {
        if(message.label!=null)
            output.a(10, message.label, false);

        if(message.amount!=null)
            output.c(20, message.amount, false);

        if(message.quantity!=null)
            output.c(30, message.quantity, false);

        if(message.level!=null)
            output.c(40, message.level, false);

        if(message.note!=null)
            output.a(100, message.note, false);

    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        this.writeTo(output, (ResourceEntry)message);
    }

    /**
     * No field is required, so every entry is initialized.
     */
    public boolean isInitialized(ResourceEntry message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return this.isInitialized((ResourceEntry)message);
    }

    public ResourceEntry setQuantity(Integer quantity)
    {
        this.quantity = quantity;

        return this;
    }

    public ResourceEntry setNote(String note)
    {
        this.note = note;

        return this;
    }


    @Override
    public Object b()
    {
        return this.create();
    }

    @Override
    public com.b.a.v<ResourceEntry> c()
    {
        return DEFAULT;
    }

    public ResourceEntry setLevel(Integer level)
    {
        this.level = level;

        return this;
    }


    /**
     * Gives b() a new empty entry.
     */
    public ResourceEntry create()
    {
        return new ResourceEntry();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Java deserialization calls this after the implicit public no-arg constructor. It reads a
        // length-delimited message via mergeFrom.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }


}
