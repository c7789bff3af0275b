/*
 * Wraps a single optional Long expiresAt under field number 10 and serves as its own schema.
 * writeTo emits the field only when it is non-null, and mergeFrom loops over incoming numbers
 * until 0, storing field 10 and passing any other number to input.a(number, this). readExternal
 * and writeExternal reuse this pair through protostuff's GraphIOUtil, with the object as both
 * message and schema, so Java serialization and the schema path share one encoding.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ExpiryMessage
    implements com.b.a.o<ExpiryMessage>, com.b.a.v, Externalizable
{

    static final ExpiryMessage DEFAULT_INSTANCE = new ExpiryMessage();

    private Long expiresAt;

    public ExpiryMessage()
    {

    }

    /**
     * Returns this so calls can be chained; passing null makes writeTo omit field 10 entirely.
     */
    public ExpiryMessage setExpiresAt(Long expiresAt)
    {
        this.expiresAt = expiresAt;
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

    public ExpiryMessage newInstance()
    {
        return new ExpiryMessage();
    }

    @Override
    public String a()
    {
        return ExpiryMessage.class.getName();
    }

    public void mergeFrom(com.b.a.l input, ExpiryMessage message) throws IOException
    {
        // field number 0 marks the end of the message
        for(int number = input.a(this);; number = input.a(this))
        {
          switch(number)
          {
              // Reading stops here; an input that holds no field 10 leaves expiresAt as it was
              // before the call, since mergeFrom never clears fields.
              case 0:
                  return;
              case 10:
                  message.expiresAt = input.e();
                  break;
              default:
                  input.a(number, this);
                  break;
          }
        }
    }

    public void writeTo(com.b.a.p output, ExpiryMessage message) throws IOException
    {
        if(message.expiresAt != null)
            output.b(10, message.expiresAt, false);
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException
    {
        mergeFrom(input, (ExpiryMessage)message);
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException
    {
        writeTo(output, (ExpiryMessage)message);
    }

    @Override
    public com.b.a.v<ExpiryMessage> c()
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
        return isValid((ExpiryMessage)message);
    }

    /**
     * Returns true for any message, including one whose expiresAt is null, so validation never
     * rejects input.
     */
    public boolean isValid(ExpiryMessage message)
    {
        return true;
    }
}
