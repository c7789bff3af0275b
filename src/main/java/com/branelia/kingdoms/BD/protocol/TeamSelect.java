/*
 * Holds a team selection of three optional integers and a repeated list of member integers, and
 * the shared INSTANCE reads and writes it. mergeFrom assigns the scalar fields and appends to
 * members for each occurrence of 100, until the input yields 0. writeTo emits the scalars and then
 * one entry per non-null member. isInitialized always returns true.
 */
package com.branelia.kingdoms.BD.protocol;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class TeamSelect implements
        com.b.a.o<TeamSelect>, com.b.a.v, Externalizable {

    static final TeamSelect INSTANCE = new TeamSelect();

    public static com.b.a.v<TeamSelect> getSchema() {
        return INSTANCE;
    }

    // name of this message type
    @Override
    public String a() {
        return TeamSelect.class.getName();
    }
	
    public void mergeFrom(com.b.a.l input, TeamSelect message) throws IOException {
        for(int number = input.a(this);; number = input.a(this)) {
            switch(number) {
                case 0:
                    return;
                case 10:
                    message.first = input.i();
                    break;
                		
                case 20:
                    message.second = input.i();
                    break;
                		
                case 30:
                    message.third = input.i();
                    break;
                		
                // The list is created only on the first 100, so a message with no members keeps
                // null. Members arriving as 4, 8, 4 end up as [4, 8, 4], keeping duplicates and
                // order, and a later read appends to the existing entries.
                case 100:
                    if(message.members == null)
                        message.members = new ArrayList<Integer>();
                    message.members.add(input.i());
                    break;
                default:
                    input.a(number, this);
                    break;
            }
        }
    }

    @Override
    public void a(com.b.a.l input, Object message) throws IOException {
        mergeFrom(input, (TeamSelect)message);
    }

    public void writeTo(com.b.a.p output, TeamSelect message) throws IOException {
        if(message.first != null)
            output.c(10, message.first, false);

        if(message.second != null)
            output.c(20, message.second, false);

        if(message.third != null)
            output.c(30, message.third, false);


        // Null members are skipped, so the list [1, null, 2] writes two entries and reads back as
        // [1, 2]. This is the only write that passes true as the last argument.
        if(message.members != null) {
            for(Integer member : message.members) {
                if(member != null)
                    output.c(100, member, true);
            }
        }
    }

    @Override
    public void a(com.b.a.p output, Object message) throws IOException {
        writeTo(output, (TeamSelect)message);
    }

    public boolean isInitialized(TeamSelect message) {
        return true;
    }

    @Override
    public boolean a(Object message)    {
        return isInitialized((TeamSelect)message);
    }

    // creates an empty message
    @Override
    public Object b(){
        return newMessage();
    }

    // shared schema instance
    @Override
    public com.b.a.v<TeamSelect> c(){return INSTANCE;}

    private Integer first;
    private Integer second;
    private Integer third;
    /**
     * Stays null until the first member arrives. writeTo writes nothing for either a null or an
     * empty list.
     */
    private List<Integer> members;


    public TeamSelect newMessage(){return new TeamSelect();}

    /**
     * Goes through protostuff's GraphIOUtil with this object as message and schema, and appends to
     * the existing members list rather than replacing it.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException {io.protostuff.GraphIOUtil.mergeDelimitedFrom(in, this, this);}
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {io.protostuff.GraphIOUtil.writeDelimitedTo(out, this, this);}
}
