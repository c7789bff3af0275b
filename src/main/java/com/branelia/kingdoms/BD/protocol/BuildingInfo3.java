/*
 * Carries four Integers (level, count, total and cost) and a String label, and reads and writes
 * them itself. Java serialization goes through protostuff's GraphIOUtil, with this object as both
 * message and schema. The shared DEFAULT serves as the com.b.a.v for the type, while newInstance
 * and b() give fresh all-null objects to read into. Every field is optional, and only count has a
 * getter, which maps null to 0.
 */
package com.branelia.kingdoms.BD.protocol;

public final class BuildingInfo3 implements com.b.a.o<BuildingInfo3>, com.b.a.v, java.io.Externalizable{

    private Integer level;
    private Integer count;
    private Integer total;
    private Integer cost;
    private String label;

    // java serialization

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // schema methods

    @Override
    public com.b.a.v<BuildingInfo3> c()
    {
        return DEFAULT;
    }

    static final BuildingInfo3 DEFAULT = new BuildingInfo3();

    public static com.b.a.v<BuildingInfo3> getSchema()
    {
        return DEFAULT;
    }

    public BuildingInfo3 newInstance()
    {
        return new BuildingInfo3();
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public String a()
    {
        return BuildingInfo3.class.getName();
    }

    public boolean isInitialized(BuildingInfo3 message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((BuildingInfo3) message);
    }

    /**
     * Reads until input.a(this) yields 0. A field seen twice keeps the last value, because each
     * case simply overwrites it.
     */
    public void mergeFrom(com.b.a.l input, BuildingInfo3 message) throws java.io.IOException
    {
        int number = input.a(this);
        while (true)
        {
            switch (number)
            {
                case 0:
                    return;
                case 10:
                    message.level = input.i();
                    break;
                case 20:
                    message.count = input.i();
                    break;
                case 30:
                    message.total = input.i();
                    break;
                case 40:
                    message.cost = input.i();
                    break;
                // label uses number 100 and is read with k() rather than i(). writeTo stores it
                // under 100 with the String form of output.a, so the two must stay paired.
                case 100:
                    message.label = input.k();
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
        mergeFrom(input, (BuildingInfo3) message);
    }

    public void writeTo(com.b.a.p output, BuildingInfo3 message) throws java.io.IOException
    {
        // Each Integer is written only when non-null, so unset fields add nothing to the output.
        if (message.level != null)
        {
            output.c(10, message.level, false);
        }
        if (message.count != null)
        {
            output.c(20, message.count, false);
        }
        if (message.total != null)
        {
            output.c(30, message.total, false);
        }
        if (message.cost != null)
        {
            output.c(40, message.cost, false);
        }
        if (message.label != null)
        {
            output.a(100, message.label, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeTo(output, (BuildingInfo3) message);
    }
    
    /**
     * Returns 0 for an unset count, so callers cannot tell an absent value from an explicit 0.
     */
    public Integer getCount(){
    	return count==null?0:count;
    }
}
