/*
 * Holds an optional BindingType kind and a label and acts as its own schema. writeTo sends kind
 * under number 10 and label under 20, mergeFrom reads them back, and all other numbers return to
 * the input. The a, b and c overrides connect the generic interface to these methods, create and
 * DEFAULT. The setters return this so they can be chained.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class KindedLabel implements com.b.a.o<KindedLabel>, com.b.a.v, Externalizable
{

    /**
     * Instance returned by c().
     */
    static final KindedLabel DEFAULT = new KindedLabel();

    private BindingType kind;
    private String label;

    public KindedLabel setKind(BindingType kind)
    {
        this.kind = kind;

        return this;
    }

    /**
     * Passing null leaves label out of the next writeTo.
     */
    public KindedLabel setLabel(String label)
    {
        this.label = label;

        return this;
    }

    @Override
    public String a()
    {
        return KindedLabel.class.getName();
    }

    public void mergeFrom(com.b.a.l input, KindedLabel message) throws IOException
    {
        // Ends only when the number is 0, and a field missing from the input keeps its earlier
        // value.
        for(int number = input.a(this);;number = input.a(this))
        {
            switch(number)
            {
                case 0:
                    return;
                case 10:
                    // kind travels as its value field and is rebuilt with BindingType.fromCode.
                    // The two must map back to each other for kind to survive a round trip.
                    message.kind = BindingType.fromCode(input.j());
                    break;

                case 20:
                    message.label = input.k();
                    break;

                // Unrecognised numbers go back to input together with this schema.
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        this.mergeFrom(input, (KindedLabel)message);
    }

    public void writeTo(com.b.a.p output, KindedLabel message) throws IOException
    {
        // Only kind.code is written, not the enum constant, so the number given to each
        // BindingType must stay fixed.
        if(message.kind!=null)
            output.a(10, message.kind.code, false);

        if(message.label!=null)
            output.a(20, message.label, false);

    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        this.writeTo(output, (KindedLabel)message);
    }

    /**
     * There are no required fields, so this always returns true.
     */
    public boolean isInitialized(KindedLabel message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return this.isInitialized((KindedLabel)message);
    }

    @Override
    public Object b()
    {
        return this.create();
    }

    @Override
    public com.b.a.v<KindedLabel> c()
    {
        return DEFAULT;
    }

    public KindedLabel create()
    {
        return new KindedLabel();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        // Runs after the implicit public no-arg constructor when Java deserializes this, reading a
        // length-delimited message through mergeFrom.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        // Writes this through writeTo as a length-delimited message.
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }


}
