/*
 * Pairs an optional ValueMessage item with an optional TimeInfo extra and moves both through a
 * numbered-field stream, tag 10 for item and tag 20 for extra. mergeFrom fills whichever tags
 * appear, passing the current field value along with the nested type's schema. writeTo writes only
 * non-null fields. The one-letter overrides cast and forward, and Java serialization goes through
 * GraphIOUtil with this object as its own schema.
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

public final class ItemBundle implements o<ItemBundle>, v, Externalizable {

    static final ItemBundle INSTANCE = new ItemBundle();
    
    static public v<ItemBundle> schema() {
        return INSTANCE;
    }
    
    public ItemBundle newInstance() {
        return new ItemBundle();
    }
    
    @Override
    public String a() {
        return ItemBundle.class.getName();
    }
    
    @Override
    public Object b(){
        return newInstance();
    }

    @Override
    public v<ItemBundle> c() {
        return INSTANCE;
    }

    private ValueMessage item;
    private TimeInfo extra;


    public ValueMessage getItem(){
        // An unset item yields a new ValueMessage that is not stored, so edits to it never reach
        // the message.
        return this.item == null ? new ValueMessage() : this.item;
    }


    public boolean isInitialized(ItemBundle message){
        return true;
    }

    public void mergeFrom(l input, ItemBundle message) throws IOException{
        // field number 0 ends the message; unknown fields go back to the input
        for(int number = input.a(this);;number = input.a(this)){
            switch(number){
                case 0:
                    return;
                case 10:{
                    // If tag 10 appears twice, the second read receives the object the first one
                    // produced rather than null.
                    message.item = input.a(message.item, ValueMessage.getParser());
                    break;
                }
                case 20:{
                    message.extra = input.a(message.extra, TimeInfo.getSchema());
                    break;
                }
                default:{
                    input.a(number, this);
                    break;
                }
            }
        }
    }

    public void writeTo(p output, ItemBundle message) throws IOException{
        // A null field writes nothing, so a fresh ItemBundle serializes to no fields and reads
        // back with item and extra still null.
        if(message.item != null){
             output.a(10, message.item, ValueMessage.getParser(), false);
        }


        if(message.extra != null){
             output.a(20, message.extra, TimeInfo.getSchema(), false);
        }


    }

    @Override
    public boolean a(Object message){
        return isInitialized((ItemBundle)message);
    }

    @Override
    public void a(l input, Object message) throws IOException{
        mergeFrom(input, (ItemBundle)message);
    }

    @Override
    public void a(p output, Object message) throws IOException{
        writeTo(output, (ItemBundle)message);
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
