/*
 * Carries an optional IntPair header, a list of SkillEntry items and an optional integer count
 * through a numbered-field stream under tags 10, 20 and 30. mergeFrom appends one SkillEntry per
 * tag-20 occurrence and sets the single fields. writeTo writes the same tags back in order and
 * skips anything null. The one-letter overrides cast and forward, and GraphIOUtil runs Java
 * serialization with this object as its own schema.
 */
package com.branelia.kingdoms.BD.protocol;

import io.protostuff.GraphIOUtil;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class GroupInfo implements o<GroupInfo>, v, Externalizable {

    static final GroupInfo INSTANCE = new GroupInfo();
    
    static public v<GroupInfo> schema() {
        return INSTANCE;
    }
    
    public GroupInfo newInstance() {
        return new GroupInfo();
    }
    
    @Override
    public String a() {
        return GroupInfo.class.getName();
    }
    
    @Override
    public Object b(){
        return newInstance();
    }

    @Override
    public v<GroupInfo> c() {
        return INSTANCE;
    }

    private IntPair header;
    /**
     * Stays null until the first tag-20 entry is read; an empty list and no list both write
     * nothing.
     */
    private List<SkillEntry> items;
    private Integer count;


    public List<SkillEntry> getItems(){
        // A null list yields a new empty ArrayList that is not kept, so adding to it does not
        // change the message; a non-null list is returned live.
        return this.items == null ? new ArrayList<SkillEntry>() : this.items;
    }


    public boolean isInitialized(GroupInfo message){
        return true;
    }

    public void mergeFrom(l input, GroupInfo message) throws IOException{
        // field number 0 ends the message; unknown fields go back to the input
        for(int number = input.a(this);;number = input.a(this)){
            switch(number){
                case 0:
                    return;
                case 10:{
                    message.header = input.a(message.header, IntPair.serializer());
                    break;
                }
                case 20:{
                    // The list is created lazily, and each occurrence appends one element read
                    // with a null starting value, so repeated tags accumulate rather than
                    // overwrite.
                    if(message.items == null)
                        message.items = new ArrayList<SkillEntry>();
                    message.items.add(input.a(null, SkillEntry.serializer()));
                    break;
                }
                case 30:{
                    message.count = input.i();
                    break;
                }
                default:{
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    public void writeTo(p output, GroupInfo message) throws IOException{
        if(message.header != null){
             output.a(10, message.header, IntPair.serializer(), false);
        }


        // Each non-null element becomes its own tag-20 entry and nulls are dropped, so [a, null,
        // b] writes two entries and reads back as a two-element list.
        if(message.items != null){
            for(SkillEntry items : message.items){
                if(items != null)
                    output.a(20, items, SkillEntry.serializer(), true);
            }
        }

        if(message.count != null){
            output.c(30, message.count, false);
        }

    }

    @Override
    public boolean a(Object message){
        return isInitialized((GroupInfo)message);
    }

    @Override
    public void a(l input, Object message) throws IOException{
        mergeFrom(input, (GroupInfo)message);
    }

    @Override
    public void a(p output, Object message) throws IOException{
        writeTo(output, (GroupInfo)message);
    }
    
    @Override
    public void readExternal(ObjectInput input) throws IOException{
        GraphIOUtil.mergeDelimitedFrom(input, this, this);
    }
    @Override
    public void writeExternal(ObjectOutput output) throws IOException{
        GraphIOUtil.writeDelimitedTo(output, this, this);
    }
}
