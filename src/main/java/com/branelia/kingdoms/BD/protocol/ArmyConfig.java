/*
 * Carries a Boolean enabled and two Integers, min and max, together with the code that reads and
 * writes them, so one class is both the data and its codec. Java serialization hands the stream to
 * protostuff's GraphIOUtil, with this object passed as both the message and the schema argument.
 * The static DEFAULT is returned wherever a com.b.a.v for this type is needed. Sharing it works
 * because mergeFrom and writeTo touch only their message argument, never this.
 */
package com.branelia.kingdoms.BD.protocol;

public final class ArmyConfig implements com.b.a.o<ArmyConfig>, com.b.a.v, java.io.Externalizable{

    private Boolean enabled;
    private Integer min;
    private Integer max;

    // java serialization

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException
    {
        // Merges into the current object, so any field the stream does not carry keeps its earlier
        // value.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // schema methods

    @Override
    public com.b.a.v<ArmyConfig> c()
    {
        return DEFAULT;
    }

    static final ArmyConfig DEFAULT = new ArmyConfig();

    public static com.b.a.v<ArmyConfig> getSchema()
    {
        return DEFAULT;
    }

    public ArmyConfig newInstance()
    {
        return new ArmyConfig();
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public String a()
    {
        return ArmyConfig.class.getName();
    }

    public boolean isInitialized(ArmyConfig message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((ArmyConfig) message);
    }

    public void mergeFrom(com.b.a.l input, ArmyConfig message) throws java.io.IOException
    {
        // The number from input.a(this) picks the field and 0 ends the read. Each case matches the
        // number writeTo uses for that field, so renumbering must be done on both sides.
        int number = input.a(this);
        while (true)
        {
            switch (number)
            {
                case 0:
                    return;
                case 10:
                    message.enabled = input.h();
                    break;
                case 20:
                    message.min = input.i();
                    break;
                case 30:
                    message.max = input.i();
                    break;
                default:
                    input.a(number, this);
                    break;
            }
            number = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws java.io.IOException
    {
        mergeFrom(input, (ArmyConfig) message);
    }

    public void writeTo(com.b.a.p output, ArmyConfig message) throws java.io.IOException
    {
        // Null fields are left out, so a field that was never set reads back as null rather than
        // as false or 0.
        if (message.enabled != null)
        {
            output.a(10, message.enabled.booleanValue(), false);
        }
        if (message.min != null)
        {
            output.c(20, message.min, false);
        }
        if (message.max != null)
        {
            output.c(30, message.max, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeTo(output, (ArmyConfig) message);
    }
}
