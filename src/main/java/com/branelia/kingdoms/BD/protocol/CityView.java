/*
 * Carries three optional nested messages under field numbers 10, 20 and 30: a GameStateMessage, a
 * WorldInfo and a CampaignTime. It serves as its own schema. readFields assigns each field as it
 * arrives, writeFields emits only the non-null ones in number order, and the a, b and c overrides
 * forward to those methods, newInstance and getSchema. Java serialization goes through
 * protostuff's delimited read and write, with this object as both message and schema.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CityView implements com.b.a.o<CityView>, com.b.a.v, Externalizable {
    static final CityView INSTANCE = new CityView();

    public static com.b.a.v<CityView> getSchema() {
        return INSTANCE;
    }

    @Override
    public String a() {
        return CityView.class.getName();
    }

    public void readFields(com.b.a.l input, CityView target) throws java.io.IOException {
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
                    // Each case passes the field's current value to the read call, unlike the list
                    // fields of AllianceInfo2, which pass null.
                    target.city = input.a(target.city, GameStateMessage.getParser());
                    break;
                }
                case 20:
                {
                    target.region = input.a(target.region, WorldInfo.getSchema());
                    break;
                }
                case 30:
                {
                    target.market = input.a(target.market, CampaignTime.serializer());
                    break;
                }
            }
            fieldNumber = input.a(this);
        }
    }

    @Override
    public void a(com.b.a.l input, Object target)
            throws java.io.IOException {
        readFields(input, (CityView)target);
    }

    public void writeFields(com.b.a.p output, CityView target) throws java.io.IOException {
        // Null fields are omitted. region is written and read like the others but has no getter in
        // this class.
        if (target.city != null)
            output.a(10, target.city, GameStateMessage.getParser(), false);

        if (target.region != null)
            output.a(20, target.region, WorldInfo.getSchema(), false);

        if (target.market != null)
            output.a(30, target.market, CampaignTime.serializer(), false);
    }

    @Override
    public void a(com.b.a.p output, Object target)
            throws java.io.IOException {
        writeFields(output, (CityView)target);
    }

    public boolean canEqual(CityView message) {
        return true;
    }

    @Override
    public boolean a(Object message) {
        return canEqual((CityView)message);
    }

    @Override
    public Object b() {
        return newInstance();
    }

    @Override
    public com.b.a.v<CityView> c() {
        return getSchema();
    }

    private GameStateMessage city;
    private WorldInfo region;
    private CampaignTime market;

    /**
     * Returns city (field 10). When it is absent, a new GameStateMessage is returned and not
     * stored.
     */
    public GameStateMessage getDetail() {
        return this.city == null ? new GameStateMessage() : this.city;
    }    

    /**
     * Lets callers tell an absent market apart from the default one that getMarket builds.
     */
    public boolean hasMarket(){
        return this.market != null;
    }

    public CampaignTime getMarket() {
        return this.market == null ? new CampaignTime() : this.market;
    }    

    public CityView newInstance() {
        return new CityView();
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
