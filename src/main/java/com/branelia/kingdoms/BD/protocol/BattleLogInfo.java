/*
 * A message wrapping one UserInfo detail under number 10, and also its own schema. mergeFrom takes
 * numbers from input.a(this) until 0. For 10 it passes the existing detail along with the UserInfo
 * schema, and it hands any other number to input.a(field_number, this). writeTo writes detail only
 * when it is set. Java serialization runs through GraphIOUtil with this instance as message and
 * schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class BattleLogInfo implements com.b.a.o<BattleLogInfo>, com.b.a.v, Externalizable
{
    static final BattleLogInfo DEFAULT_INSTANCE = new BattleLogInfo();

    private UserInfo detail;

    public BattleLogInfo()
    {

    }

    // getters
    public UserInfo getDetail()
    {
        // An unset detail yields a new UserInfo that is not stored. The getter never returns null,
        // but changes made to that object are lost.
        return detail == null ? new UserInfo() : detail;
    }

    @Override
    public String a()
    {
        return BattleLogInfo.class.getName();
    }

    // java serialization

    @Override
    public void readExternal(ObjectInput in) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    // serialization

    public void mergeFrom(com.b.a.l input, BattleLogInfo message) throws IOException
    {
        // The only way out is case 0. The default branch is last, so it falls to the end of the
        // switch and the loop reads the next number.
        for(;;)
        {
            int field_number = input.a(this);
            switch(field_number)
            {
                case 0:
                    return;
                case 10:
                {
                    message.detail = input.a(message.detail, UserInfo.schema());
                    break;
                }
                default:
                    input.a(field_number, this);
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (BattleLogInfo) message);
    }

    public void writeTo(com.b.a.p output, BattleLogInfo message) throws IOException
    {
        if(message.detail != null)
        {
            output.a(10, message.detail, UserInfo.schema(), false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (BattleLogInfo) message);
    }

    /**
     * Every message counts as ready, with or without a detail; a(Object) casts and delegates here.
     */
    public boolean isInitialized(BattleLogInfo message)
    {
        return true;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((BattleLogInfo) message);
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public com.b.a.v<BattleLogInfo> c()
    {
        return DEFAULT_INSTANCE;
    }

    public BattleLogInfo newInstance()
    {
        return new BattleLogInfo();
    }
}
