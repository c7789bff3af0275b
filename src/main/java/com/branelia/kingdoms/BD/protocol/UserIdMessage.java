/*
 * Wraps one optional Long userId as field 10 and implements its own schema. writeTo emits it only
 * when it is set, and mergeFrom dispatches on numbers from input.a(this), storing field 10,
 * passing others to input.a(number, this) and stopping at 0. readExternal and writeExternal reuse
 * that pair through GraphIOUtil's delimited methods, with this object as both message and schema,
 * so Java serialization and the schema path write one encoding.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class UserIdMessage
    implements com.b.a.o<UserIdMessage>, com.b.a.v, Externalizable
{

    static final UserIdMessage DEFAULT_INSTANCE = new UserIdMessage();

    private Long userId;

    public UserIdMessage()
    {

    }

    /**
     * Returns this for chaining; setting null removes field 10 from what writeTo produces.
     */
    public UserIdMessage setUserId(Long userId)
    {
        this.userId = userId;
        return this;
    }

    // java serialization

    public void readExternal(ObjectInput in) throws IOException
    {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out) throws IOException
    {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

    public UserIdMessage newInstance()
    {
        return new UserIdMessage();
    }

    @Override
    public String a()
    {
        return UserIdMessage.class.getName();
    }

    public void mergeFrom(com.b.a.l input, UserIdMessage message) throws IOException
    {
        // field number 0 marks the end of the message
        for(int number = input.a(this);; number = input.a(this))
        {
          switch(number)
          {
              // Merging does not clear userId first, so an input without field 10 leaves any
              // earlier value in place.
              case 0:
                  return;
              case 10:
                  message.userId = input.e();
                  break;
              default:
                  input.a(number, this);
                  break;
          }
        }
    }

    public void writeTo(com.b.a.p output, UserIdMessage message) throws IOException
    {
        if(message.userId != null)
            output.b(10, message.userId, false);
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (UserIdMessage)message);
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (UserIdMessage)message);
    }

    @Override
    public com.b.a.v<UserIdMessage> c()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public boolean a(Object message)
    {
        return isValid((UserIdMessage)message);
    }

    /**
     * Returns true for any message, whether userId is set or not.
     */
    public boolean isValid(UserIdMessage message)
    {
        return true;
    }
}
