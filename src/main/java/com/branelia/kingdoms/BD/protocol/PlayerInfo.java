/*
 * Carries a required Integer code plus optional BuildingInfo3 and CityInfo3 parts, and is its own
 * schema: DEFAULT is returned by both c() and getSchema(). readExternal and writeExternal pass
 * this object as message and schema to protostuff's GraphIOUtil. mergeFrom stores the values
 * matched to 10, 30 and 50. writeTo emits code under 10 and each non-null part under 30 and 50, so
 * those numbers must agree in both methods.
 */
package com.branelia.kingdoms.BD.protocol;

public final class PlayerInfo implements com.b.a.o<PlayerInfo>, com.b.a.v, java.io.Externalizable{

    private Integer code;
    private BuildingInfo3 building;
    private CityInfo3 city;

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
    public com.b.a.v<PlayerInfo> c()
    {
        return DEFAULT;
    }

    static final PlayerInfo DEFAULT = new PlayerInfo();

    public static com.b.a.v<PlayerInfo> getSchema()
    {
        return DEFAULT;
    }

    public PlayerInfo newInstance()
    {
        return new PlayerInfo();
    }

    @Override
    public Object b()
    {
        return newInstance();
    }

    @Override
    public String a()
    {
        return PlayerInfo.class.getName();
    }

    public boolean isInitialized(PlayerInfo message)
    {
        // A message counts as complete only once code is set; building and city are not checked
        // here.
        return message.code != null;
    }

    @Override
    public boolean a(Object message)
    {
        return isInitialized((PlayerInfo) message);
    }

    public void mergeFrom(com.b.a.l input, PlayerInfo message) throws java.io.IOException
    {
        // The first number is fetched before the loop and each later one at its end, so every
        // number is handled once until 0 ends the read.
        int number = input.a(this);
        while (true)
        {
            switch (number)
            {
                case 0:
                    return;
                case 10:
                    message.code = input.i();
                    break;
                case 30:
                    // The current building is passed in and replaced by what input.a returns, so a
                    // repeated 30 leaves the field holding the last result.
                    message.building = input.a(message.building, BuildingInfo3.getSchema());
                    break;
                case 50:
                    message.city = input.a(message.city, CityInfo3.getSchema());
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
        mergeFrom(input, (PlayerInfo) message);
    }

    public void writeTo(com.b.a.p output, PlayerInfo message) throws java.io.IOException
    {
        // code is a required field
        if (message.code == null)
        {
            // The check comes before anything is written, so a message without code puts nothing
            // on the output and fails with com.b.a.y.
            throw new com.b.a.y(message);
        }
        output.c(10, message.code, false);
        if (message.building != null)
        {
            output.a(30, message.building, BuildingInfo3.getSchema(), false);
        }
        if (message.city != null)
        {
            output.a(50, message.city, CityInfo3.getSchema(), false);
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws java.io.IOException
    {
        writeTo(output, (PlayerInfo) message);
    }
    
    public boolean hasBuilding(){
    	return building!=null;
    }
    public BuildingInfo3 getBuilding(){
    	// A missing part yields a fresh BuildingInfo3 that is not stored; use hasBuilding to tell
    	// absent from empty.
    	return building==null?new BuildingInfo3(): building;
    }
    public boolean hasCity(){
    	return city!=null;
    }
    public CityInfo3 getCity(){
    	return city==null?new CityInfo3():city;
    }
}
