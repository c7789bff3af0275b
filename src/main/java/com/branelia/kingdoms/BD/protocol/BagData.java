/*
 * Wraps a single optional TimedValue under field number 10 and is its own schema. readFields
 * stores it from the input, and writeFields emits it only when it is set. readExternal and
 * writeExternal route Java serialization through protostuff's length-delimited form, with this
 * object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class BagData implements com.b.a.o<BagData>, com.b.a.v, Externalizable {
    static final BagData INSTANCE = new BagData();

    public static com.b.a.v<BagData> getSchema() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return BagData.class.getName();
    }

    public void readFields(com.b.a.l input, BagData target) throws java.io.IOException {
        // Field number 0 ends the message; unknown numbers go back to the input.
        int fieldNumber = input.a(this);
        while (true) {
            switch (fieldNumber) {
                default:
                    input.a(fieldNumber, this);
                    break;
                case 0:
                    return;
                case 10:
                {
                    // Passes the current bag as the first argument, so a second field 10 is handed
                    // the value read from the first.
                    target.bag = input.a(target.bag, TimedValue.getSchema());
                    break;
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object target)
            throws java.io.IOException {
        readFields(input, (BagData)target);
    }

    public void writeFields(com.b.a.p output, BagData target) throws java.io.IOException {
        // A null bag writes nothing, so it reads back as null.
        if (target.bag != null)
            output.a(10, target.bag, TimedValue.getSchema(), false);
    }

    @Override
    public void a(com.b.a.p output, Object target)
            throws java.io.IOException {
        writeFields(output, (BagData)target);
    }

    public boolean canEqual(BagData message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return canEqual((BagData)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public com.b.a.v<BagData> c() {
        return getSchema();
    }

    private TimedValue bag;

    /**
     * An absent bag yields a new TimedValue that is not kept, so changes made to it are lost.
     */
    public TimedValue getBag() {
        return this.bag == null ? new TimedValue() : this.bag;
    }    

    public BagData newInstance() {
        return new BagData();
    }
    public void readExternal(ObjectInput in)
            throws java.io.IOException {
        io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);
    }

    public void writeExternal(ObjectOutput out)
            throws java.io.IOException {
        io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);
    }

}
