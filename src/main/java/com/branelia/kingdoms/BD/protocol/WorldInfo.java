/*
 * Holds Integers version, status and level, Longs startTime, endTime and duration, lists of
 * BindingEntry and RoleInfo entries, and a String name, with mergeFrom and writeTo as its codec.
 * Java serialization goes through protostuff's GraphIOUtil with this object as message and schema,
 * and the static DEFAULT is the shared com.b.a.v for the type. There are no getters or setters, so
 * the fields are filled by mergeFrom and read by writeTo.
 */
package com.branelia.kingdoms.BD.protocol;

import java.util.ArrayList;
import java.util.List;

public final class WorldInfo implements com.b.a.o<WorldInfo>, com.b.a.v, java.io.Externalizable{

    private Integer version;
    private Integer status;
    private Integer level;
    private Long startTime;
    private Long endTime;
    private Long duration;
    /**
     * Stays null until mergeFrom meets a number 110. An empty list and a null one both write
     * nothing, so an empty list reads back as null.
     */
    private List<BindingEntry> events;
    private List<RoleInfo> alliances;
    private String name;

    // java serialization

    public void readExternal(java.io.ObjectInput in) throws java.io.IOException
    {
        // Merges, so list entries from the stream are appended to any already in this object.
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // schema methods

    @Override
    public com.b.a.v<WorldInfo> c()
    {
        return DEFAULT;
    }

    static final WorldInfo DEFAULT = new WorldInfo();

    public static com.b.a.v<WorldInfo> getSchema()
    {
        return DEFAULT;
    }

    public WorldInfo newInstance()
    {
        return new WorldInfo();
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public String a()
    {
        return WorldInfo.class.getName();
    }

    public boolean isInitialized(WorldInfo message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((WorldInfo) message);
    }

    public void mergeFrom(com.b.a.l input, WorldInfo message) throws java.io.IOException
    {
        // 0 ends the read and unlisted numbers go to input.a(number, this). Scalar fields seen
        // twice keep the last value, while list entries accumulate.
        int number = input.a(this);
        while (true)
        {
            switch (number)
            {
                case 0:
                    return;
                case 10:
                    message.version = input.i();
                    break;
                case 20:
                    message.status = input.i();
                    break;
                case 30:
                    message.level = input.i();
                    break;
                case 80:
                    // The three Long fields are read with e() and written with output.b(...,
                    // longValue()), unlike the Integers, which pair i() with output.c.
                    message.startTime = input.e();
                    break;
                case 90:
                    message.endTime = input.e();
                    break;
                case 100:
                    message.duration = input.e();
                    break;
                case 110:
                    if (message.events == null)
                    {
                        message.events = new ArrayList<>();
                    }
                    // BindingEntry supplies its schema through schema(), not getSchema() as
                    // RoleInfo does, and writeTo uses the same call.
                    message.events.add(input.a(null, BindingEntry.schema()));
                    break;
                case 120:
                    if (message.alliances == null)
                    {
                        message.alliances = new ArrayList<>();
                    }
                    message.alliances.add(input.a(null, RoleInfo.getSchema()));
                    break;
                case 200:
                    message.name = input.k();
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
        mergeFrom(input, (WorldInfo) message);
    }

    public void writeTo(com.b.a.p output, WorldInfo message) throws java.io.IOException
    {
        if (message.version != null)
        {
            output.c(10, message.version, false);
        }
        if (message.status != null)
        {
            output.c(20, message.status, false);
        }
        if (message.level != null)
        {
            output.c(30, message.level, false);
        }
        if (message.startTime != null)
        {
            output.b(80, message.startTime.longValue(), false);
        }
        if (message.endTime != null)
        {
            output.b(90, message.endTime.longValue(), false);
        }
        if (message.duration != null)
        {
            output.b(100, message.duration.longValue(), false);
        }
        // Null entries are skipped, so events [e1, null, e2] go out as two entries, and e2 moves
        // from index 2 to 1 after a read.
        if (message.events != null)
        {
            for (BindingEntry event : message.events)
            {
                if (event != null)
                {
                    output.a(110, event, BindingEntry.schema(), true);
                }
            }
        }
        if (message.alliances != null)
        {
            for (RoleInfo alliance : message.alliances)
            {
                if (alliance != null)
                {
                    output.a(120, alliance, RoleInfo.getSchema(), true);
                }
            }
        }
        // name is the only String here; it sits at 200, after both lists, and is read back with
        // k().
        if (message.name != null)
        {
            output.a(200, message.name, false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeTo(output, (WorldInfo) message);
    }
}
