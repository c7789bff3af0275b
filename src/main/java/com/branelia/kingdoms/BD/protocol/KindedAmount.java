/*
 * Pairs a BindingType kind with a label, an amount and a level, each nullable, and serves as its
 * own schema. kind is the one enum field, handled at number 10 through its code. label, amount and
 * level pass through as they are under 20, 30 and 40. Setters return this for chaining, and the a,
 * b and c overrides forward to the typed methods and DEFAULT.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class KindedAmount implements com.b.a.o<KindedAmount>, com.b.a.v, Externalizable
{

    /**
     * Shared instance returned by c().
     */
    static final KindedAmount DEFAULT = new KindedAmount();

    private BindingType kind;
    private String label;
    private Integer amount;
    private Integer level;

    /**
     * Passing null clears kind, so writeTo leaves number 10 out.
     */
    public KindedAmount setKind(BindingType kind)
    {
        this.kind = kind;

        return this;
    }

    public KindedAmount setAmount(Integer amount)
    {
        this.amount = amount;

        return this;
    }

    public KindedAmount setLabel(String label)
    {
        this.label = label;

        return this;
    }

    @Override
    public String a()
    {
        return KindedAmount.class.getName();
    }

    public void mergeFrom(com.b.a.l input, KindedAmount message) throws IOException
    {
        // Loops until the number 0, and numbers that are absent leave their fields untouched.
        // Example: 30, 40, 0 sets amount and level and keeps kind and label.
        for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    // kind is rebuilt from its number with BindingType.fromCode, so it depends on
                    // writeTo sending kind.code.
                    message.kind = BindingType.fromCode(input.j());
                    break;

                case 20:
                    message.label = input.k();
                    break;

                case 30:
                    message.amount = input.i();
                    break;

                case 40:
                    message.level = input.i();
                    break;

                // Any other number is handed back to input with this schema.
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        this.mergeFrom(input, (KindedAmount)message);
    }

    /**
     * Fields are written in number order and null ones are skipped.
     */
    public void writeTo(com.b.a.p output, KindedAmount message) throws IOException
    {
        if(message.kind!=null)
            output.a(10, message.kind.code, false);

        if(message.label!=null)
            output.a(20, message.label, false);

        if(message.amount!=null)
            output.c(30, message.amount, false);

        if(message.level!=null)
            output.c(40, message.level, false);

    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        this.writeTo(output, (KindedAmount)message);
    }

    /**
     * Every field is optional, so this returns true.
     */
    public boolean isInitialized(KindedAmount message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return this.isInitialized((KindedAmount)message);
    }

    public KindedAmount setLevel(Integer level)
    {
        this.level = level;

        return this;
    }


    @Override
    public Object b()
    {
        return this.create();
    }

    @Override
    public com.b.a.v<KindedAmount> c()
    {
        return DEFAULT;
    }

    /**
     * Supplies b() with a new empty instance.
     */
    public KindedAmount create()
    {
        return new KindedAmount();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Java deserialization builds this with the implicit public no-arg constructor, then fills
        // it from a length-delimited message via mergeFrom.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }


}
